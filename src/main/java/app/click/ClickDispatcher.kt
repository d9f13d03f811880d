/*
 * Routes clicks from many screens through one View.OnClickListener, whose behaviour is picked by
 * an integer mode fixed at construction. Each mode casts the stored target to the one type its
 * branch expects. It then works through that target's bindings, adapter items or fragment manager
 * to clear or mask text fields, chain animations, swap fragments into shared frames, build a
 * bottom-sheet popup, check a phone number or start an activity. Several list branches publish the
 * tapped row's number to a companion view model's live data before going back, so the value is
 * already set when the previous screen resumes. Two branches run a follow-up action after 450 ms
 * through a Handler.
 */
package app.click

import app.account.AccountFragment
import app.account.ConfirmationDialog
import app.account.PhoneEntryFragment
import app.account.PhoneFormatDialogFragment
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.commit
import app.ui.tabs.AnimationUpdateListener
import app.article.ArticleDownloadFragment
import app.article.ArticleFragment
import app.article.TextAnimationEndListener
import app.article.ThemeFragment
import app.lessons.ui.BadgeHolder
import app.lessons.ui.SearchFragment as BadgeWeeksFragment
import app.lesson2.SearchFragment as BeginnerWeeksFragment
import app.lesson2.BibleStoryFragment
import app.lesson2.LessonViewHolder2
import app.bible.ui.BookViewHolder
import app.bible.ui.ChapterDialogFragment
import app.bible.ui.SearchFragment
import app.bible.ui.TabbedMonthFragment
import app.payment.ActionRunnable
import app.payment.CardViewHolder
import app.payment.OrderTypeDialog
import app.cartoon.BibleVerseFragment
import app.cartoon.CartoonTask
import app.cartoon.WeeklyCartoonFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import app.ui.SheetCallback
import app.lesson.ui2.ContentTitleAdapter2
import app.lesson.ui2.CornerstoneViewModel
import app.lesson.ui2.DialogClickListener
import app.lesson.ui2.LessonItemViewHolder
import app.lesson.ui2.LessonPopupWindow
import app.layout.ContainerBinding
import android.app.Dialog
import app.lesson.LessonUtils.getWeekCount
import app.screens.ImageHolder
import app.lesson.ui3.FontHolder
import app.lesson.ui3.SearchFragment as InverseWeeksFragment
import app.lesson3.QuarterCardHolder
import app.lesson3.SearchFragment as QuarterlyWeeksFragment
import app.lessons.QuarterViewHolder
import app.lessons.SearchFragment as QuarterWeeksFragment
import app.quotes.QuoteHomeFragment
import app.quotes.QuotesListFragment
import app.bible.ClickRunnable
import app.lesson.ui.DispatchRunnable
import app.util.ViewUtils
import app.article.ArticlesViewModel
import app.bible.ui.TextPair
import app.lesson.ui2.LabelValuePair
import app.lesson.ui3.FontItem
import app.lesson2.LessonItem
import app.lesson3.QuarterInfo
import app.lessons.Summary
import app.lessons.ui.TextData
import app.payment.PurchaseFragment
import app.screens.ImageGridFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * One instance serves one view. The mode picks a branch of onClick, and target must already be the
 * type that branch casts to, or the click throws ClassCastException. Modes 0 to 26 have their own
 * branches, and every other value, negatives included, falls to the date picker branch.
 */
class ClickDispatcher(val target: Any, val mode: Int): View.OnClickListener{
    /**
     * The clicked view is never read; all state comes from target and mode.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Clears the field's text in place, then refreshes the end icon so its drawable
                // state matches the now empty field; nothing happens when the layout has no
                // EditText.
                val fragment = target as TextInputLayout
                fragment.editText?.let {
                    it.text?.clear()
                    fragment.refreshEndIconDrawableState()
                }
            }
            // Each tap flips the dropdown, so a second tap on the same control closes the list the
            // first tap opened.
            1 -> (target as AutoCompleteTextView).run { if (isPopupShowing) dismissDropDown() else showDropDown() }
            2 -> {
                val fragment = target as TextInputLayout
                fragment.editText?.let {
                    // The caret offset is read before the transformation method is swapped,
                    // because the swap can move the selection. selectionEnd is -1 when there is no
                    // selection, and the guard below skips that case.
                    val cursorPosition = it.selectionEnd
                    // A masked field is unmasked by clearing its method, and any other state,
                    // including no method at all, becomes masked, so each click flips visibility.
                    if (fragment.editText != null && it.transformationMethod is PasswordTransformationMethod) {
                        fragment.editText!!.transformationMethod = null
                    } else {
                        fragment.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Restore the cursor position
                    if (cursorPosition >= 0) {
                        fragment.editText!!.setSelection(cursorPosition)
                    }
                    // The end icon redraws to match the new masked or visible state.
                    fragment.refreshEndIconDrawableState()
                }
            }
            // cancel is used rather than dismiss, so a cancel listener set on the dialog also
            // runs.
            3 -> (target as Dialog).cancel()
            4 -> {
                val fragment = target as ArticleDownloadFragment
                // The loading layout becomes visible before any animation starts, so the status
                // text is on screen while it fades.
                val containerHolder = fragment.binding.loadingLayout as ConstraintLayout
                containerHolder.visibility = View.VISIBLE
                // Create AnimatorSet
                val animatorSet = AnimatorSet()
                val fadeOutAnimatorSet = AnimatorSet()

                // Create an ObjectAnimator for fading out
                val fadeOut = ObjectAnimator.ofFloat(fragment.binding.statusText as TextView, View.ALPHA, 1f, 0f)

                // Create an ObjectAnimator for fading in
                val fadeIn = ObjectAnimator.ofFloat(fragment.binding.statusText as TextView, View.ALPHA, 0f, 1f)
                // fadeOut ends while the text sits at alpha 0, just before fadeIn starts, so this
                // listener's work on the text happens while it is invisible.
                fadeOut.addListener(TextAnimationEndListener(fragment, 0))
                // Set up the AnimatorSet to play fadeOut first and then fadeIn
                fadeOutAnimatorSet.play(fadeOut).before(fadeIn)
                fadeOutAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
                // This 0 to 1 animator feeds AnimationUpdateListener with code 6 on every frame,
                // and it plays first, ahead of the fade pair.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener(
                    AnimationUpdateListener(
                    fragment,
                    6
                ))
                animator.addListener(TextAnimationEndListener(fragment, 1))
                animator.interpolator = AccelerateDecelerateInterpolator()
                // Set the duration and start both animations
                animatorSet.play(animator).before(fadeOutAnimatorSet)
                // A duration set on the outer set reaches every child, the nested set's animators
                // included. The sequence is therefore three 300 ms steps, the value animator,
                // fadeOut and fadeIn, about 900 ms in total.
                animatorSet.duration = 300
                animatorSet.start()
            }
            5 -> {
                val fragment = target as ThemeFragment
                // When the check passes, the article screen opens with lastWeekArticle set to true
                // in its arguments. Otherwise the download screen, tagged downloader, takes its
                // place. Both transactions go on the back stack, so Back restores the earlier
                // content of downloaderFrame.
                if (ArticlesViewModel.isDataAvailable(fragment.host, true)) {
                    val fragmentManager = fragment.host.supportFragmentManager
                    val weekFragment = ArticleFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("lastWeekArticle", true)
                    weekFragment.arguments = bundle
                    fragmentManager.commit {
                        replace(R.id.downloaderFrame, weekFragment)
                        addToBackStack(null)
                    }
                }else{
                    val fragmentManager = fragment.host.supportFragmentManager
                    val downloaderFragment = ArticleDownloadFragment(true)
                    fragmentManager.commit {
                        replace(R.id.downloaderFrame, downloaderFragment, "downloader")
                        addToBackStack(null)
                    }
                }
            }
            6 -> {
                val beginnerLesson = target as BeginnerLesson2
                val bibleStoryFragment = BibleStoryFragment()
                beginnerLesson.supportFragmentManager.commit {
                    // add puts the story fragment over whatever lessonFrame already holds. The
                    // transaction is not on the back stack, so popping the stack does not remove
                    // it.
                    add(R.id.lessonFrame, bibleStoryFragment)
                }
            }
            7 -> {
                val holder = target as LessonViewHolder2
                val adapter = holder.adapter
                // The row's path text is the week number. toInt needs a plain integer string and
                // throws on anything else before the live data changes.
                val weekNumber = ((adapter.items[holder.bindingAdapterPosition] as LessonItem).path).toInt()
                // The week is published before going back, so the value is already in place when
                // the previous screen resumes.
                BeginnerWeeksFragment.viewModel.getLiveData().value = weekNumber
                (adapter.context as AppCompatActivity).onBackPressed()
            }
            8 -> {
                val builderContext = target as CornerStoneLesson
                // Builds a full-screen popup that holds a bottom sheet. The popup gets its view
                // model, sheet behavior and activity here, before any listener on it can fire.
                val storyLesson = LessonPopupWindow(0)
                val drawerLayout = builderContext.binding.drawer as DrawerLayout
                storyLesson.viewModel = ( ViewModelProvider(builderContext) )[CornerstoneViewModel::class.java]
                val dialogBinding =
                    ContainerBinding.inflate(builderContext.layoutInflater)
                // The three option buttons and the backdrop all act on the same popup, told apart
                // by DialogClickListener codes 1, 3, 2 and 0.
                val clickListener: View.OnClickListener = DialogClickListener(storyLesson, 1)
                val colorButton =
                    dialogBinding.colorButton as LinearLayout
                colorButton.setOnClickListener(clickListener)
                val fontButton = dialogBinding.fontButton as LinearLayout
                fontButton.setOnClickListener(DialogClickListener(storyLesson, 3))
                val deviceButton =
                    dialogBinding.deviceButton as LinearLayout
                deviceButton.setOnClickListener(DialogClickListener(storyLesson, 2))
                val gridLayout = dialogBinding.bottomSheet as LinearLayout
                storyLesson.sheetBehavior = BottomSheetBehavior.from(gridLayout)
                storyLesson.builderContext = builderContext
                val mColor =
                    (storyLesson.viewModel as CornerstoneViewModel).getQuarterColor(
                        builderContext
                    )
                // The first child of each option button must have a GradientDrawable background,
                // which takes the quarter color; any other drawable type makes the cast throw.
                val buttonDrawable =
                    colorButton.getChildAt(0).background as GradientDrawable
                buttonDrawable.setColor(mColor)
                (fontButton.getChildAt(0).background as GradientDrawable).setColor(mColor)

                (deviceButton.getChildAt(0).background as GradientDrawable).setColor(mColor)

                ((dialogBinding.borderView as View).background as GradientDrawable).setColor( (storyLesson.viewModel as CornerstoneViewModel).getBorderColor(storyLesson.builderContext) )

                val baseColor = (storyLesson.viewModel as CornerstoneViewModel).getPrimaryColor(storyLesson.builderContext)
                val hsvColor = FloatArray(3)

                // Only the hue of the primary color is kept, because saturation and value are
                // overwritten below. For a pure red base, light mode gives HSV (0, 0.1, 0.95), a
                // near-white pink, and dark mode gives (0, 0.2, 0.15), a very dark red.
                Color.colorToHSV( baseColor, hsvColor)

                // Light mode means the night bits equal UI_MODE_NIGHT_NO, so an undefined night
                // mode takes the dark branch.
                val isLightMode = ( builderContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ) == Configuration.UI_MODE_NIGHT_NO
                if (isLightMode) {
                    // In light mode, set the background to a very light shade of the color
                    hsvColor[1] = 0.1F
                    hsvColor[2] = 0.95F
                } else {
                    // In dark mode, set the background to a darker shade of the color
                    hsvColor[1] = 0.2F
                    hsvColor[2] = 0.15F
                }
                val darkerColor = Color.HSVToColor(hsvColor)
                (dialogBinding.sheetBackground as LinearLayout).setBackgroundColor(darkerColor)
                // Callback code 3 ties sheet state changes back to this popup and its binding.
                storyLesson.sheetBehavior.addBottomSheetCallback(SheetCallback(3, storyLesson, dialogBinding))
                val cancelListener: View.OnClickListener = DialogClickListener(storyLesson, 0)
                val coordinator = dialogBinding.coordinator as CoordinatorLayout
                // A tap on the coordinator outside the sheet sends code 0. Making the sheet
                // clickable keeps taps on the sheet from reaching the coordinator.
                coordinator.setOnClickListener(cancelListener)
                gridLayout.isClickable = true
                // post defers the code 9 runnable. While the sheet is not yet attached, the
                // runnable waits until the popup below is shown and attaches it.
                gridLayout.post(DispatchRunnable(storyLesson, 9))

                val backgroundColor = ContextCompat.getColor(
                    builderContext,
                    R.color.md_theme_surfaceColor
                )
                val backgroundDrawable: Drawable = ColorDrawable(backgroundColor)
                storyLesson.setBackgroundDrawable(backgroundDrawable)

                // Set the width and height to match the screen
                storyLesson.width = ViewGroup.LayoutParams.MATCH_PARENT
                // MATCH_PARENT on both axes, shown at offset 0,0 on the drawer layout, lets the
                // popup cover the whole window.
                storyLesson.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Set a content view
                storyLesson.contentView = coordinator

                // Make the popup focusable
                storyLesson.isFocusable = true

                // Show the popup
                storyLesson.showAtLocation(drawerLayout, Gravity.NO_GRAVITY, 0, 0)
            }

            9 -> {
                val holder = target as LessonItemViewHolder
                val adapter = holder.adapter
                // The value text of the tapped pair is the week number, which goes into the
                // adapter's companion store before the back press.
                val weekNumber = ((adapter.items[holder.bindingAdapterPosition] as LabelValuePair).value ).toInt()
                ContentTitleAdapter2.viewModel.getStore().value = weekNumber
                (adapter.context as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            }
            10 -> {
                val inverseLesson = target as InverseLesson
                val viewPager = inverseLesson.binding.viewPager as ViewPager
                // Get the current item position
                val currentItem = viewPager.currentItem
                // getWeekCount's result is taken as 1-based, so one is subtracted, and the block's
                // first page is pagesPerWeek * index + 1. For example, with pagesPerWeek 7 and
                // getWeekCount returning 3, monthIndex is 2 and navigation gets 15.
                val monthIndex = getWeekCount(currentItem, InverseLesson.lessonViewModel.pagesPerWeek) - 1

                val newWeek = InverseLesson.lessonViewModel.pagesPerWeek * monthIndex + 1
                InverseLesson.lessonViewModel.getNavigation().value = newWeek
            }
            11 -> {
                val holder = target as FontHolder
                val adapter = holder.adapter
                // subtitle holds the target number as text and must parse as an integer.
                val pathReference =
                    (adapter.items[holder.bindingAdapterPosition] as FontItem).subtitle.toInt()
                InverseWeeksFragment.viewModel.getNavigation().value = pathReference
                (adapter.context as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            }
            12 -> {
                val holder = target as QuarterCardHolder
                val adapter = holder.owner
                val position = ((adapter.items[holder.bindingAdapterPosition] as QuarterInfo).subtitle).toInt()
                // The parsed subtitle goes into the live data returned by getOrCreateAdapter
                // before the list is left.
                QuarterlyWeeksFragment.viewModel.getOrCreateAdapter().value = position
                (adapter.context as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                val holder = target as BadgeHolder
                val adapter = holder.host
                val selectedWeek =
                    ((adapter.items[holder.bindingAdapterPosition] as TextData).subtitle).toInt()
                // The same pattern again: the parsed subtitle goes to the shared view model, then
                // the dispatcher goes back.
                BadgeWeeksFragment.sharedViewModel.getLiveData().value = selectedWeek
                (adapter.context as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                val holder = target as QuarterViewHolder
                val adapter = holder.adapter
                val selectedWeek =
                    ((adapter.items[holder.bindingAdapterPosition] as Summary).subtitle).toInt()
                // Goes back through the activity's onBackPressed directly, as mode 7 does, rather
                // than through the back dispatcher.
                QuarterWeeksFragment.viewModel.getCache().value = selectedWeek
                (adapter.context as AppCompatActivity).onBackPressed()
            }
            15 -> (target as OrderTypeDialog).dismiss()
            // Needs the fragment attached and PurchaseFragment.viewModel set; if either is null,
            // the !! throws NullPointerException.
            16 -> (target as CardViewHolder).fragment.let { it.startPurchase(it.activity!!, PurchaseFragment.viewModel!!.lessonCategory) }
            17 -> {
                val fragmentManager = (target as QuoteHomeFragment).activity.supportFragmentManager
                // The quotes list replaces downloaderFrame and goes on the back stack, so Back
                // returns to the quote home screen.
                val quoteList = QuotesListFragment()
                fragmentManager.commit {
                    replace(R.id.downloaderFrame, quoteList)
                    addToBackStack(null)
                }
            }
            18 -> {
                val holder = target as ImageHolder
                val position = holder.bindingAdapterPosition
                // Only the tapped position is stored, under imagePosition in the view model's
                // saved state; no navigation happens here.
                ImageGridFragment.viewModel.savedState["imagePosition"] = position
            }
            19 -> {
                (target as PhoneFormatDialogFragment).dismiss()
            }
            20 -> {
                val fragment = target as PhoneEntryFragment
                // The raw field text is kept with any spaces, and only its first character decides
                // whether a plus is added.
                var number = (fragment.binding.phoneInput as EditText).text.toString()
                var isPhoneNumberValid = false
                var isMobileNumber = false
                // Empty or whitespace-only input skips parsing and shows a short toast.
                if (number.any { !Character.isWhitespace(it) } ) {
                    if (number.first() != '+') number = "+$number"
                    Log.d("login", "onCreateView: number == $number")
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    try {
                        // With a null default region, the parser accepts only numbers in
                        // international form, which is why a leading plus is ensured above. Any
                        // parse failure is caught and leaves both flags false.
                        val phoneNumber = phoneUtil.parse(number, null)

                        // Check if the phone number is valid

                        isPhoneNumberValid = phoneUtil.isValidNumber(phoneNumber)
                        isMobileNumber = phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
                    } catch (e: Exception) {
                        Log.e("login", "isPhoneNumberValid: e == ", e)
                    }

                    // Both checks must pass. A valid fixed-line number, or one typed
                    // FIXED_LINE_OR_MOBILE, fails the type check and gets the format error dialog.
                    // On success, the number with its plus is stored under mobilePhone before the
                    // confirmation dialog opens.
                    if (isPhoneNumberValid && isMobileNumber) {
                        Log.e("login", "onCreateView: phone is valid ==== TRUE")
                        PhoneEntryFragment.viewModel.state["mobilePhone"] = number
                        val adapter = ConfirmationDialog()
                        adapter.show(fragment.hostActivity.supportFragmentManager, "phoneNumberConfirm")
                    } else {
                        val phoneFormatDialogFragment = PhoneFormatDialogFragment()
                        phoneFormatDialogFragment.show(
                            fragment.hostActivity.supportFragmentManager,
                            "phoneNumberError"
                        )
                    }
                }else{
                    Toast.makeText(fragment.hostActivity, "Ingiza namba ya simu", Toast.LENGTH_SHORT).show()
                }
            }
            21 -> {
                val confirmationFragment = target as AccountFragment.ConfirmationFragment

                // The loading overlay closes first. The next step runs 450 ms later on the current
                // thread's looper, which for a click is the main thread.
                AccountFragment.dismissLoading(confirmationFragment.hostActivity!!)
                Handler().postDelayed(ClickRunnable(22), 450)
            }
            22 -> {
                val activity = target as BibleBookContentActivity
                val bookIndex = activity.idioma

                val nextOverlay = ChapterDialogFragment()
                // idioma is handed to the chapter picker as its book index.
                nextOverlay.bookIndex = bookIndex
                nextOverlay.show(activity.supportFragmentManager, "chapterSearch")
            }
            23 -> {
                val holder = target as BookViewHolder
                val adapter = holder.adapter
                val item =
                    ((adapter.items[holder.bindingAdapterPosition] as TextPair).second).toInt()
                val context = adapter.context
                context.startActivity(Intent(context, BibleBookContentActivity::class.java).apply { putExtra("bookIndex", item) })
            }
            24 -> {
                val fragment = target as TabbedMonthFragment
                // The bible SearchFragment replaces downloaderFrame and goes on the back stack.
                val searchFragment = SearchFragment()
                val fragmentManager = fragment.hostActivity.supportFragmentManager
                fragmentManager.commit {
                    replace(R.id.downloaderFrame, searchFragment)
                    addToBackStack(null)
                }
            }
            25 -> {
                val fragment = target as CartoonActivity
                // The payment prompt in the container is dismissed with CartoonTask code 1 as its
                // follow-up. ActionRunnable(6) then runs 450 ms later, the same delay mode 21
                // uses.
                ViewUtils.dismissPaymentPrompt(fragment.container, CartoonTask(fragment, 1))
                // Run the action after a short delay
                Handler().postDelayed(ActionRunnable(6), 450)
            }
            26 -> {
                val fragment2 = target as WeeklyCartoonFragment
                // The log only reports whether the fragment is detached; the transaction below
                // uses the companion fragment manager, not the fragment's own.
                Log.i("cartoon", "getWeeklyCartoon: mActivity == null" + (fragment2.activity == null))
                CartoonActivity.cartoonFragmentManager.commit {
                    // One name serves as both the fragment tag and the back-stack entry name, so
                    // that entry can be popped by name.
                    replace(R.id.downloaderFrame, BibleVerseFragment(), "CARTOON_FRAGMENT")
                    addToBackStack("CARTOON_FRAGMENT")
                }
            }
            else -> {
                // Every mode outside 0 to 26 ends up here, so target must then be a
                // MaterialDatePicker whose view exists; requireView throws otherwise. Clicking the
                // header toggle lets the picker run its own mode switch.
                val picker = target as MaterialDatePicker<*>
                // The confirm button follows whether the current selection is complete before the
                // input mode switches.
                // Switch between the calendar (0) and text (1) input modes
                // The picker body is rebuilt for the new input mode after the toggle and its
                // description are updated.
                picker.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
        }
    }
}
