/*
 * Routes clicks from many unrelated views through one View.OnClickListener: the id passed at
 * construction picks a branch of onClick, and that branch casts targetObject to the type it
 * expects, so each id must be paired with a matching target or the click throws a
 * ClassCastException. Ids 0, 2 and 5 build the same bottom-sheet lesson menu in a full-screen
 * popup for three lesson activities. Ids 1 and 4 jump to the last page through a shared view
 * model. Other ids collapse bottom sheets, dismiss dialogs and then post delayed work through
 * SwitchRunnable, run a loading animation, open the downloader fragment, or forward to widget
 * members, some guarded by CrashShieldHandler. The dispatcher keeps no state beyond targetObject,
 * id and its alias target, and the private extensions at the end give the popup, binding and view
 * models the names the menu code uses.
 */
package app.lesson3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.tabs.AnimationUpdateListener as ProgressUpdateListener
import app.cartoon.CartoonWeekFragment as CartoonDownloaderFragment
import app.cartoon.BibleVerseFragment as CartoonListFragment
import app.cartoon.BottomSheetPopup as CartoonSheet
import app.cartoon.FadeAnimListener as FadeAnimatorListener
import app.layout.ContainerBinding as LessonMenuBinding
import androidx.fragment.app.DialogFragment as ClosingDialog
import app.payment.OrderNoteDialog as InputDialog
import app.payment.SuccessSheetFragment as SheetFragment
import app.lesson.ui2.LessonPopupWindow as LessonMenuPopup
import app.lessons.ui.ActionClickListener as PowerMenuClickListener
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson as PowerPageFragment
import app.lessons.ui.ThemeViewModel as PowerViewModel
import app.lessons.SwitchRunnable as DelayedClickAction
import app.lessons.ClickHandler as PrimaryMenuClickListener
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson as PrimaryPageFragment
import app.lessons.PagesViewModel as PrimaryViewModel
import app.quotes.QuoteViewHolder as SearchScreen
import app.ui.SheetCallback as MenuSheetCallback
import app.lesson.ui.DispatchRunnable as PopupRunnable
import app.util.ViewUtils as DownloadGate
import app.lesson.LessonUtils as Paging
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.NavigationMenuItemView
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import app.lesson3.DialogClickListener as KindergartenMenuClickListener
import app.lesson3.ThemeColorViewModel as KindergartenViewModel

/** Click listener shared by many views; [id] selects which action runs on [targetObject]. */
class OnClickDispatcher(@JvmField val targetObject: Any, @JvmField val id: Int) : View.OnClickListener {
    /** The same object as targetObject, under the name app.lessons.SwitchRunnable reads. */
    @JvmField
    val target: Any = targetObject

    /**
     * Only ids 8, 20, 21, 24 and the else branch read v. Every id outside 0 to 24, including
     * negatives, falls to the else branch, which casts v and targetObject.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // The lesson activity is both the view model owner and the source of the drawer
                // root that anchors the popup.
                val lesson = targetObject as KindergartenLesson
                val popup = LessonMenuPopup(1)
                val anchor = lesson.binding.root as DrawerLayout
                // ViewModelProvider over the activity's own store returns the view model instance
                // already held there if one exists, so the popup reads the same colour state the
                // lesson screen uses.
                popup.viewModel = ViewModelProvider(
                    lesson.viewModelStore,
                    lesson.defaultViewModelProviderFactory,
                    lesson.defaultViewModelCreationExtras
                )[KindergartenViewModel::class.java]
                val menu = LessonMenuBinding.inflate(lesson.layoutInflater)
                // The three options get listener codes 1, 3 and 2 in that order, not 1, 2, 3; keep
                // the pairing if the layout options are reordered.
                val firstListener = KindergartenMenuClickListener(popup, 1)
                val firstOption = menu.firstOption as LinearLayout
                firstOption.setOnClickListener(firstListener)
                val secondListener = KindergartenMenuClickListener(popup, 3)
                val secondOption = menu.secondOption as LinearLayout
                secondOption.setOnClickListener(secondListener)
                val thirdListener = KindergartenMenuClickListener(popup, 2)
                val thirdOption = menu.thirdOption as LinearLayout
                thirdOption.setOnClickListener(thirdListener)
                // BottomSheetBehavior.from needs this view to be a direct child of a
                // CoordinatorLayout with the behavior set, which is why the binding root is cast
                // to CoordinatorLayout below.
                val bottomSheet: View = menu.bottomSheet as LinearLayout
                // sheetBehavior and activity must be set before the colour code and the sheet
                // callback, since both read them back from the popup.
                popup.sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                popup.activity = lesson
                // One accent colour fills the rounded background of the first child of every
                // option, so all three buttons match the current colour index.
                val accent = KindergartenViewModel.getAccentColor(lesson, (popup.viewModel as KindergartenViewModel).colorIndex())
                (firstOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                (secondOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                (thirdOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                ((menu.handle as View).background as GradientDrawable).setColor(
                    KindergartenViewModel.getDividerColor(popup.activity, (popup.viewModel as KindergartenViewModel).colorIndex())
                )
                // The sheet colour keeps the accent's hue and replaces saturation and value, so
                // every colour index gives a sheet in the same lightness band.
                val activity = popup.activity
                val index = (popup.viewModel as KindergartenViewModel).colorIndex()
                val hsv = FloatArray(3)
                Color.colorToHSV(KindergartenViewModel.getAccentColor(activity, index), hsv)
                // light theme gets a pale tint, dark theme a deep one
                if ((activity.resources.configuration.uiMode and 0x30) == 16) {
                    // uiMode masked with 0x30 equal to 16 is the platform's not-night mode. For an
                    // accent with hue 210, the light result is HSV(210, 0.1, 0.95), roughly
                    // RGB(218, 230, 242), and the dark result below is HSV(210, 0.2, 0.15),
                    // roughly RGB(31, 34, 38).
                    hsv[1] = 0.1f
                    hsv[2] = 0.95f
                } else {
                    hsv[1] = 0.2f
                    hsv[2] = 0.15f
                }
                val sheetColor = Color.HSVToColor(hsv)
                (menu.sheetContent as LinearLayout).setBackgroundColor(sheetColor)
                // The callback gets code 4 here, 5 for the power lesson and 6 for the primary
                // lesson, along with the popup and binding it works on.
                popup.sheetBehavior.addBottomSheetCallback(MenuSheetCallback(4, popup, menu))
                val rootListener = KindergartenMenuClickListener(popup, 0)
                val root: View = menu.root as CoordinatorLayout
                // The root fills the whole popup, so a tap on it is a tap outside the sheet and
                // goes to listener code 0.
                root.setOnClickListener(rootListener)
                // A clickable sheet consumes its own taps, so taps inside it never reach the
                // root's listener.
                bottomSheet.isClickable = true
                // View.post on a view that is not yet attached queues the runnable until
                // attachment, so it runs only after showAtLocation below has put the content on
                // screen.
                bottomSheet.post(PopupRunnable(popup, 15))
                // The popup's background colour comes from a resource and is drawn behind the
                // full-screen content.
                popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(lesson, 2131101015)))
                // -1 is MATCH_PARENT for both sides, so the popup covers the whole window and the
                // root can catch outside taps.
                popup.width = -1
                popup.height = -1
                popup.contentView = root
                // A focusable popup takes input focus from the activity window beneath it while
                // shown.
                popup.isFocusable = true
                // The anchor is used only for its window token. Gravity 0 with offsets 0, 0 places
                // the full-size popup at the window's origin.
                popup.showAtLocation(anchor, 0, 0, 0)
            }
            1 -> {
                // jump to the first item of the last page
                val lastPage = Paging.getWeekCount(PowerPageFragment.viewModel.totalNoOfPages, PowerPageFragment.viewModel.pagesPerWeek) - 1
                // For example, if getWeekCount returns 5 and pagesPerWeek is 4, lastPage is 4 and
                // start is 4 * 4 + 1 = 17, the item just after the first four pages.
                val start = PowerPageFragment.viewModel.pagesPerWeek * lastPage + 1
                PowerPageFragment.viewModel.getLiveData().setValue(start)
            }
            2 -> {
                val lesson = targetObject as PowerLesson
                // Same menu build as id 0, but for the power lesson, with its own view model,
                // listener class and popup code 2.
                val popup = LessonMenuPopup(2)
                val anchor = lesson.binding.root as DrawerLayout
                popup.viewModel = ViewModelProvider(
                    lesson.viewModelStore,
                    lesson.defaultViewModelProviderFactory,
                    lesson.defaultViewModelCreationExtras
                )[PowerViewModel::class.java]
                val menu = LessonMenuBinding.inflate(lesson.layoutInflater)
                val firstListener = PowerMenuClickListener(popup, 1)
                val firstOption = menu.firstOption as LinearLayout
                firstOption.setOnClickListener(firstListener)
                val secondListener = PowerMenuClickListener(popup, 3)
                val secondOption = menu.secondOption as LinearLayout
                secondOption.setOnClickListener(secondListener)
                val thirdListener = PowerMenuClickListener(popup, 2)
                val thirdOption = menu.thirdOption as LinearLayout
                thirdOption.setOnClickListener(thirdListener)
                val bottomSheet: View = menu.bottomSheet as LinearLayout
                popup.sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                popup.activity = lesson
                // Unlike the other two menus, the option colour here is a fixed colour resource,
                // not one picked by a colour index.
                val color = ContextCompat.getColor(lesson, 2131099851)
                (firstOption.getChildAt(0).background as GradientDrawable).setColor(color)
                (secondOption.getChildAt(0).background as GradientDrawable).setColor(color)
                (thirdOption.getChildAt(0).background as GradientDrawable).setColor(color)
                ((menu.handle as View).background as GradientDrawable).setColor(
                    (popup.viewModel as PowerViewModel).getDividerColor(popup.activity)
                )
                val activity = popup.activity
                val hsv = FloatArray(3)
                Color.colorToHSV(ContextCompat.getColor(activity, 2131099851), hsv)
                if ((activity.resources.configuration.uiMode and 0x30) == 16) {
                    hsv[1] = 0.1f
                    hsv[2] = 0.95f
                } else {
                    hsv[1] = 0.2f
                    hsv[2] = 0.15f
                }
                val sheetColor = Color.HSVToColor(hsv)
                (menu.sheetContent as LinearLayout).setBackgroundColor(sheetColor)
                // The sheet colour above is derived from that same fixed resource with the same
                // light and dark saturation and value as id 0.
                popup.sheetBehavior.addBottomSheetCallback(MenuSheetCallback(5, popup, menu))
                val rootListener = PowerMenuClickListener(popup, 0)
                val root: View = menu.root as CoordinatorLayout
                root.setOnClickListener(rootListener)
                bottomSheet.isClickable = true
                // The posted runnable gets code 24 here, where id 0 passes 15 and id 5 passes 29.
                bottomSheet.post(PopupRunnable(popup, 24))
                popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(lesson, 2131101015)))
                popup.width = -1
                popup.height = -1
                popup.contentView = root
                popup.isFocusable = true
                popup.showAtLocation(anchor, 0, 0, 0)
            }
            3 -> {
                // The guard skips the call while CrashShieldHandler has flagged this dispatcher.
                // Any throwable from v0 is handed to handleThrowable instead of leaving onClick.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (targetObject as O2.k).v0()
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
            }
            4 -> {
                // jump to the first item of the last page
                val lastPage = Paging.getWeekCount(PrimaryPageFragment.viewModel.totalNoOfPages, PrimaryPageFragment.viewModel.pagesPerWeek) - 1
                val start = PrimaryPageFragment.viewModel.pagesPerWeek * lastPage + 1
                // Same last-page arithmetic as id 1, but on the primary lesson's view model,
                // written through getCache rather than getLiveData.
                PrimaryPageFragment.viewModel.getCache().setValue(start)
            }
            5 -> {
                val lesson = targetObject as PrimaryLesson
                // Same menu build again for the primary lesson, with popup code 3, but the drag
                // handle gets its own derived colour instead of a divider colour from the view
                // model.
                val popup = LessonMenuPopup(3)
                val anchor = lesson.binding.root as DrawerLayout
                popup.viewModel = ViewModelProvider(
                    lesson.viewModelStore,
                    lesson.defaultViewModelProviderFactory,
                    lesson.defaultViewModelCreationExtras
                )[PrimaryViewModel::class.java]
                val menu = LessonMenuBinding.inflate(lesson.layoutInflater)
                val firstListener = PrimaryMenuClickListener(popup, 1)
                val firstOption = menu.firstOption as LinearLayout
                firstOption.setOnClickListener(firstListener)
                val secondListener = PrimaryMenuClickListener(popup, 3)
                val secondOption = menu.secondOption as LinearLayout
                secondOption.setOnClickListener(secondListener)
                val thirdListener = PrimaryMenuClickListener(popup, 2)
                val thirdOption = menu.thirdOption as LinearLayout
                thirdOption.setOnClickListener(thirdListener)
                val bottomSheet: View = menu.bottomSheet as LinearLayout
                popup.sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                popup.activity = lesson
                // The accent comes from a static helper on the view model class, called with the
                // activity and the view model's colour index.
                val accent = PrimaryViewModel.getQuarterColor(lesson, (popup.viewModel as PrimaryViewModel).colorIndex())
                (firstOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                (secondOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                (thirdOption.getChildAt(0).background as GradientDrawable).setColor(accent)
                // The handle colour is the accent hue with its own saturation and value, a mid
                // tone between the option colour and the sheet colour.
                val handleBackground = (menu.handle as View).background as GradientDrawable
                val handleActivity = popup.activity
                val handleIndex = (popup.viewModel as PrimaryViewModel).colorIndex()
                val handleHsv = FloatArray(3)
                Color.colorToHSV(PrimaryViewModel.getQuarterColor(handleActivity, handleIndex), handleHsv)
                if ((handleActivity.resources.configuration.uiMode and 0x30) == 16) {
                    // With hue 210, the light handle is HSV(210, 0.15, 0.75), about RGB(163, 175,
                    // 191), and the dark one below is HSV(210, 0.2, 0.25), about RGB(51, 57, 64).
                    handleHsv[1] = 0.15f
                    handleHsv[2] = 0.75f
                } else {
                    handleHsv[1] = 0.2f
                    handleHsv[2] = 0.25f
                }
                handleBackground.setColor(Color.HSVToColor(handleHsv))
                // The sheet colour is then derived again from the same accent, with the same
                // 0.1/0.95 and 0.2/0.15 pairs as the other two menus.
                val activity = popup.activity
                val index = (popup.viewModel as PrimaryViewModel).colorIndex()
                val hsv = FloatArray(3)
                Color.colorToHSV(PrimaryViewModel.getQuarterColor(activity, index), hsv)
                if ((activity.resources.configuration.uiMode and 0x30) == 16) {
                    hsv[1] = 0.1f
                    hsv[2] = 0.95f
                } else {
                    hsv[1] = 0.2f
                    hsv[2] = 0.15f
                }
                val sheetColor = Color.HSVToColor(hsv)
                (menu.sheetContent as LinearLayout).setBackgroundColor(sheetColor)
                popup.sheetBehavior.addBottomSheetCallback(MenuSheetCallback(6, popup, menu))
                val rootListener = PrimaryMenuClickListener(popup, 0)
                val root: View = menu.root as CoordinatorLayout
                root.setOnClickListener(rootListener)
                bottomSheet.isClickable = true
                // This post is queued before showAtLocation for the same reason as in id 0.
                bottomSheet.post(PopupRunnable(popup, 29))
                popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(lesson, 2131101015)))
                popup.width = -1
                popup.height = -1
                popup.contentView = root
                popup.isFocusable = true
                popup.showAtLocation(anchor, 0, 0, 0)
            }
            6 -> {
                // Dismisses the tooltip popup under the same crash-shield guard as id 3.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (targetObject as ToolTipPopup).dismiss()
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
            }
            7 -> {
                (targetObject as ClosingDialog).dismiss()
                // Handler() binds to the current thread's Looper, so SwitchRunnable code 3 runs on
                // this thread 450 ms after the dialog is dismissed, reaching the target through
                // the dispatcher's target field.
                Handler().postDelayed(DelayedClickAction(this, 3), 450L)
            }
            8 -> {
                // The input-method service is looked up through the dialog's context, and
                // requireContext throws if the dialog fragment is no longer attached.
                val inputManager = (targetObject as InputDialog).requireContext()
                    .getSystemService("input_method") as InputMethodManager
                if (inputManager.isActive) {
                    // The keyboard is hidden using the clicked view's window token, with flags 0.
                    // isActive only gates the call, it does not choose the window.
                    inputManager.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
                // SwitchRunnable code 6 runs 450 ms later on this thread's looper, after the
                // keyboard hide request has been sent.
                Handler().postDelayed(DelayedClickAction(this, 6), 450L)
            }
            // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so this collapses the success sheet
            // rather than hiding it.
            9 -> (targetObject as SheetFragment).sheetBehavior.setState(4)
            10 -> {
                (targetObject as SearchScreen).adapter.fragment.inputText.clearFocus()
                // Clearing focus first lets the search field drop its focus before SwitchRunnable
                // code 26 runs 300 ms later.
                Handler().postDelayed(DelayedClickAction(this, 26), 300L)
            }
            // 8388611 is Gravity.START, so this opens the drawer on the layout's start edge, which
            // is left in left-to-right layouts.
            11 -> (targetObject as DrawerLayout).openDrawer(8388611)
            // State 4 collapses the quote sheet, as in id 9.
            12 -> (targetObject as QuoteInstance).bottomSheetBehavior.setState(4)
            13 -> {
                val dialog = targetObject as a4.f_2
                // Nothing happens unless v is set and the dialog is showing. The theme flag read
                // below is cached in w, with x marking that the read has been done.
                if (dialog.v && dialog.isShowing) {
                    // read the theme's close-on-touch-outside flag once
                    if (!dialog.x) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // Defaults to true when the theme does not set windowCloseOnTouchOutside.
                        // The TypedArray must be recycled after reading.
                        dialog.w = array.getBoolean(0, true)
                        array.recycle()
                        dialog.x = true
                    }
                    if (dialog.w) {
                        // Cancel rather than dismiss, so the dialog's cancel path runs as well.
                        dialog.cancel()
                    }
                }
            }
            14 -> {
                val fragment = targetObject as CartoonDownloaderFragment
                (fragment.binding.loadingLayout as ConstraintLayout).visibility = 0
                val set = AnimatorSet()
                val textSet = AnimatorSet()
                val label = fragment.binding.messageText as TextView
                val property = View.ALPHA
                // The same message label is animated out and back in; the listener with code 1 is
                // attached to the fade-out so it can act when the text is invisible.
                val fadeOut: Animator = ObjectAnimator.ofFloat(label, property, 1.0f, 0.0f)
                val fadeIn = ObjectAnimator.ofFloat(fragment.binding.messageText as TextView, property, 0.0f, 1.0f)
                fadeOut.addListener(FadeAnimatorListener(fragment, 1))
                // The fade-in starts only after the fade-out ends, and the set's interpolator
                // applies to both.
                textSet.play(fadeOut).before(fadeIn)
                textSet.setInterpolator(AccelerateDecelerateInterpolator())
                val progress = ValueAnimator.ofFloat(0.0f, 1.0f)
                // The progress animator drives update listener code 15 from 0 to 1;
                // FadeAnimatorListener code 0 watches its lifecycle.
                progress.addUpdateListener(ProgressUpdateListener(fragment, 15))
                progress.addListener(FadeAnimatorListener(fragment, 0))
                progress.setInterpolator(AccelerateDecelerateInterpolator())
                // Progress runs first, then the text fade-out, then the fade-in.
                set.play(progress).before(textSet)
                // AnimatorSet.setDuration sets each child's length, so each of the three steps
                // lasts 300 ms and the whole sequence takes about 900 ms.
                set.setDuration(300L)
                set.start()
            }
            15 -> {
                val fragment = targetObject as CartoonListFragment
                // Without a connection the fragment stays put and the value 5 is posted to its
                // view model instead.
                if (DownloadGate.isNetworkConnected(fragment.activity)) {
                    val manager = CartoonActivity.cartoonFragmentManager
                    val transaction = manager.beginTransaction()
                    // replace removes whatever fragment is in that container and adds a new
                    // downloader, tagged so it can be found again.
                    transaction.replace(2131296548, CartoonDownloaderFragment(), "CARTOON_DOWNLOADER")
                    // Adding to the back stack lets Back undo the replace and show the list
                    // fragment again.
                    transaction.addToBackStack("CARTOON_DOWNLOADER")
                    transaction.commit()
                } else {
                    fragment.viewModel.getData().setValue(5)
                }
            }
            // Ids 16 and 17 both collapse the cartoon sheet with state 4, so either id works for
            // its views.
            16 -> (targetObject as CartoonSheet).behavior.setState(4)
            17 -> (targetObject as CartoonSheet).behavior.setState(4)
            18 -> {
                val calendar = targetObject as com.google.android.material.datepicker.i_2
                val selector = calendar.s0
                // s0 toggles between 2 and 1 through m0. Any other value leaves the calendar
                // unchanged.
                if (selector == 2) {
                    calendar.m0(1)
                } else if (selector == 1) {
                    calendar.m0(2)
                }
            }
            19 -> {
                val toggle = targetObject as j.c_2
                val drawer = toggle.b
                val lockMode = drawer.i(8388611)
                val drawerView = drawer.f(8388611)
                // d is called only when the start-edge drawer view exists, is visible and i
                // returned something other than 2. Otherwise t is called unless i returned 1, so a
                // value of 1 blocks both calls.
                if ((if (drawerView != null) drawer.isDrawerVisible(drawerView) else false) && lockMode != 2) {
                    drawer.d()
                } else if (lockMode != 1) {
                    drawer.t()
                }
            }
            20 -> {
                val controller = targetObject as j.g_2
                var message: Message? = null
                // Only the stored message matching the clicked view among k, o and s is picked,
                // and k and o also need their message to be non-null.
                if (v === controller.k && controller.m != null) {
                    // Message.obtain(Message) returns a copy, so the stored message stays reusable
                    // for later clicks.
                    message = Message.obtain(controller.m)
                } else if (v === controller.o && controller.q != null) {
                    message = Message.obtain(controller.q)
                } else if (v === controller.s) {
                    val neutral = controller.u
                    if (neutral != null) {
                        message = Message.obtain(neutral)
                    }
                }
                message?.sendToTarget()
                // Runs for every click on this controller, matched or not, sending what 1 with b
                // as obj to handler K.
                controller.K.obtainMessage(1, controller.b).sendToTarget()
            }
            21 -> {
                val itemView = v as NavigationMenuItemView
                val presenter = targetObject as o4.q_2
                // updateMenu ends true only when the item is checkable and q returned true.
                var updateMenu = true
                val adapter = presenter.e
                if (adapter != null) {
                    // f is true only for the duration of the q and n calls below and is reset
                    // afterwards even when n is skipped.
                    adapter.f = true
                }
                val itemData = itemView.itemData
                // q is called even when itemData is null, with the presenter and 0 as extra
                // arguments.
                val performed = presenter.c.q(itemData, presenter, 0)
                // n is reached only through presenter.e here, which the null checks around it do
                // not cover.
                if (itemData != null && itemData.isCheckable && performed) {
                    presenter.e.n(itemData)
                } else {
                    updateMenu = false
                }
                val adapterAfter = presenter.e
                if (adapterAfter != null) {
                    adapterAfter.f = false
                }
                if (updateMenu) {
                    // h(false) runs only after a checkable item was handled, once f is back to
                    // false.
                    presenter.h(false)
                }
            }
            22 -> (targetObject as androidx.appcompat.view.ActionMode).finish()
            23 -> {
                (targetObject as Toolbar).collapseActionView()
            }
            24 -> {
                // Each read of d or c runs under its own CrashShieldHandler check on the class,
                // and the outer try sends anything else, including a throw from the chosen
                // listener, to handleThrowable for this dispatcher.
                val button = targetObject as r2.n_2
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val context: Context = button.context
                        // The event is logged with a null first argument and the button's b only
                        // when N_2.b() is true; a throwable here is charged to the button, not to
                        // the dispatcher.
                        if (!CrashShieldHandler.isObjectCrashing(button)) {
                            try {
                                val logger = s2.j_2(context, null)
                                val eventName = button.b
                                // Logging sits in its own try, so a failure there still lets the
                                // listener lookup below run.
                                if (r2.N_2.b()) {
                                    logger.f(null, eventName)
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(th, button)
                            }
                        }
                        val externalButton: r2.n_2 = button as LoginButton
                        // A flagged class or a failed read yields null, which sends control to the
                        // c branch.
                        val external: View.OnClickListener? = if (!CrashShieldHandler.isObjectCrashing(r2.n_2::class.java)) {
                            try {
                                externalButton.d
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(th, r2.n_2::class.java)
                                null
                            }
                        } else {
                            null
                        }
                        // d takes priority, and c is consulted only when d is null. d is then read
                        // a second time before it is invoked.
                        if (external != null) {
                            val listenerButton: r2.n_2 = button as LoginButton
                            var listener: View.OnClickListener? = null
                            if (!CrashShieldHandler.isObjectCrashing(r2.n_2::class.java)) {
                                try {
                                    listener = listenerButton.d
                                } catch (th: Throwable) {
                                    CrashShieldHandler.handleThrowable(th, r2.n_2::class.java)
                                }
                            }
                            // onClick receives the original clicked view, not the button.
                            listener!!.onClick(v)
                        } else {
                            // The fallback reads c the same way, and when c is also null the click
                            // ends with nothing called.
                            val internalButton: r2.n_2 = button as LoginButton
                            val internal: View.OnClickListener? = if (!CrashShieldHandler.isObjectCrashing(r2.n_2::class.java)) {
                                try {
                                    internalButton.c
                                } catch (th: Throwable) {
                                    CrashShieldHandler.handleThrowable(th, r2.n_2::class.java)
                                    null
                                }
                            } else {
                                null
                            }
                            if (internal != null) {
                                val listenerButton: r2.n_2 = button as LoginButton
                                var listener: View.OnClickListener? = null
                                if (!CrashShieldHandler.isObjectCrashing(r2.n_2::class.java)) {
                                    try {
                                        listener = listenerButton.c
                                    } catch (th: Throwable) {
                                        CrashShieldHandler.handleThrowable(th, r2.n_2::class.java)
                                    }
                                }
                                listener!!.onClick(v)
                            }
                        }
                    } catch (th: Throwable) {
                        // Any throwable escaping the listener calls above is recorded for this
                        // dispatcher, and onClick returns normally.
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
            }
            else -> {
                // The clicked view itself supplies the item, and itemData may be null at this
                // point.
                val itemData = (v as r4.d_2).itemData
                val menuView = targetObject as r4.f_2
                // The item is marked checked only when q returns false, and true leaves it as it
                // is.
                if (!menuView.Q.q(itemData, menuView.P, 0)) {
                    itemData!!.setChecked(true)
                }
            }
        }
    }
}

// The lesson menu popup, its binding and the lesson view models under the names used above.
private var LessonMenuPopup.activity: androidx.appcompat.app.AppCompatActivity
    get() = builderContext
    set(value) { builderContext = value }
/**
 * Each binding view is exposed under the role the menu code gives it, so the menu branches read
 * first, second and third options, handle and sheet content.
 */
private val LessonMenuBinding.firstOption get() = colorButton
private val LessonMenuBinding.secondOption get() = fontButton
private val LessonMenuBinding.thirdOption get() = deviceButton
private val LessonMenuBinding.handle get() = borderView
private val LessonMenuBinding.sheetContent get() = sheetBackground
/**
 * Both lesson view models expose quarterIndex as colorIndex, the index the accent and quarter
 * colour helpers take.
 */
private fun KindergartenViewModel.colorIndex() = quarterIndex
private fun PrimaryViewModel.colorIndex() = quarterIndex
