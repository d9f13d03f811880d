/*
 * Handles LiveData values for several screens, choosing the branch by the kind fixed at
 * construction and casting the single target to that screen's class. Kinds 0 and 7 take a String
 * message, dismiss a payment prompt and pass the message to a TaskRunner 450 ms later. Kinds 1 to
 * 6 take an Integer page for one of six lesson screens, show a page snapshot on that screen's
 * pager, then reset its page-to-open value to null. Kind 8 animates a quote page. Any other kind
 * treats the Integer as a cartoon-screen action: sign out and start sign-in, show one of four
 * overlay dialogs, open the downloader fragment, or build a full-screen bottom-sheet popup.
 */
package app.lesson.ui;

import app.binding.ItemCourseBinding;
import app.cartoon.BottomSheetPopup;
import app.cartoon.CartoonClickListener;
import app.cartoon.CartoonWeekFragment;
import app.binding.DownloadActivityBinding;
import app.click.ClickDispatcher;
import compat.ContextColors;
import app.delay.TaskRunner;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import helpers.FragmentTransactions;
import app.lesson3.OnClickDispatcher;
import app.payment.ActionRunnable;
import app.payment.TokenFragment;
import app.quotes.QuoteDownloadListener;
import app.quotes.TaskRunnable;
import app.ui.DeferredAction;
import app.ui.SheetCallback;
import app.util.ViewUtils;
import views.ViewFinder;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import java.util.Objects;

/**
 * Both the value type and the target type depend on kind, so a mismatched pairing fails with
 * ClassCastException on the first value delivered.
 */
public final class ScreenActionObserver implements Observer {

    /**
     * Picks the branch in onChanged; values 0 to 8 each have their own branch and every other
     * value goes to the cartoon branch.
     */
    public final int kind;

    /**
     * Held as Object and cast on each call to the screen class its kind expects.
     */
    public final Object target;

    public ScreenActionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handling of a null value depends on kind. Kinds 1 to 6 and 8 ignore it, kinds 0 and 7 pass
     * it on as the message, and the cartoon branch throws NullPointerException when the switch
     * unboxes it.
     */
    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String message = (String) value;
                    LessonActivity activity = (LessonActivity) target;
                    // The TaskRunner is posted 450 ms after dismissal is requested. The new
                    // Handler uses the calling thread's Looper.
                    ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                    new Handler().postDelayed(new TaskRunner(message, 7, activity), 450L);
                    return;
                }
            case 1:
                {
                    Integer page = (Integer) value;
                    BeginnerLesson2 lesson = (BeginnerLesson2) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.viewBinding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        // Clears the requested page once its snapshot has been shown, so the view
                        // model no longer holds it.
                        BeginnerLesson2.viewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            // Same steps as kind 1, but through the binding field of CornerStoneLesson and its
            // static quarterViewModel.
            case 2:
                {
                    Integer page = (Integer) value;
                    CornerStoneLesson lesson = (CornerStoneLesson) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.binding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        CornerStoneLesson.quarterViewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            // Same steps as kind 1, through the binding of InverseLesson and its static
            // lessonViewModel.
            case 3:
                {
                    Integer page = (Integer) value;
                    InverseLesson lesson = (InverseLesson) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.binding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        InverseLesson.lessonViewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            // Same steps as kind 1, through the binding of KindergartenLesson and its static
            // viewModel.
            case 4:
                {
                    Integer page = (Integer) value;
                    KindergartenLesson lesson = (KindergartenLesson) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.binding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        KindergartenLesson.viewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            // Same steps as kind 1, through the binding of PowerLesson and its static viewModel.
            case 5:
                {
                    Integer page = (Integer) value;
                    PowerLesson lesson = (PowerLesson) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.binding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        PowerLesson.viewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            // Same steps as kind 1, through the binding of PrimaryLesson and its static viewModel.
            case 6:
                {
                    Integer page = (Integer) value;
                    PrimaryLesson lesson = (PrimaryLesson) target;
                    if (page != null) {
                        ItemCourseBinding binding = lesson.binding;
                        ViewUtils.showPageSnapshot((CircularRevealFrameLayout) binding.revealLayout, (ViewPager) binding.pager, page);
                        PrimaryLesson.viewModel.getPageToOpen().setValue(null);
                    }
                    return;
                }
            case 7:
                {
                    String message = (String) value;
                    TokenFragment fragment = (TokenFragment) target;
                    // Unlike kind 0, this dismissal uses the fragment's container and takes an
                    // ActionRunnable as its callback.
                    ViewUtils.dismissPaymentPrompt(fragment.container, new ActionRunnable(1));
                    new Handler().postDelayed(new TaskRunner(message, 21, fragment), 450L);
                    return;
                }
            case 8:
                {
                    Integer position = (Integer) value;
                    QuoteContent content = (QuoteContent) target;
                    if (position != null) {
                        // Delegates the page animation to a static helper of QuoteContent.
                        QuoteContent.animatePageTransition(content, position);
                    }
                    return;
                }
            default:
                {
                    // Codes 1 to 8 each have a branch; any other code does nothing.
                    Integer action = (Integer) value;
                    CartoonActivity activity = (CartoonActivity) target;
                    switch (action) {
                        case 1:
                            {
                                // Signs out of Firebase and sets both the purchase and cartoon
                                // values to 2. It then starts a new sign-in request, whose success
                                // and failure go to listeners built with the activity.
                                FirebaseAuth.getInstance().signOut();
                                activity.purchaseViewModel.getLessonLive().setValue(2);
                                activity.cartoonViewModel.getData().setValue(2);
                                activity.signInClient.beginSignIn(activity.signInConfig)
                                        .addOnSuccessListener(new QuoteDownloadListener(activity, 4))
                                        .addOnFailureListener(new DownloadFailureHandler(activity, 6));
                                break;
                            }
                        case 2:
                            activity.purchaseViewModel.getStatusLive()
                                    .setValue("Umefanikiwa kuunganishwa na akaunti yako ya google. Sasa unaweza kuendelea na huduma");
                            break;
                        // Builds an inflated dialog with a message, a rounded background and two
                        // buttons wired to CartoonClickListener codes 0 and 1, then shows it as an
                        // overlay on the root layout.
                        case 3:
                            {
                                View dialogView = View.inflate(activity, 2131493309, null);
                                View primaryButton = (MaterialButton) dialogView.findViewById(2131297196);
                                View secondaryButton = (MaterialButton) dialogView.findViewById(2131297068);
                                TextView messageView = (TextView) dialogView.findViewById(2131296580);
                                ((NestedScrollView) dialogView.findViewById(2131296614))
                                        .setBackground(ViewUtils.createRoundedDrawable(activity, ContextColors.getColor(activity, 2131100535), 36.0F));
                                // The concat calls bind to the second literal before the + runs,
                                // which gives the same text order as plain joining.
                                messageView.setText("Programu inahitaji kukutambua kwanza kabla ya kuendelea na huduma ya Vibonzo. Tafadhali jitambulishe kupitia akaunti yako ya gmail ili kupakua  "
                                        + "nyaraka zako zilizohifadhiwa mtandaoni, ikiwa kuna nyaraka yoyote. "
                                        .concat("\n\n\n")
                                        .concat("Bofya kitufe hapo chini, kisha chagua akaunti yako ya gmail kwenye boksi la mapendekezo litakalojitokeza punde, ili kujitambulisha."));
                                primaryButton.setOnClickListener(new CartoonClickListener(activity, 0));
                                secondaryButton.setOnClickListener(new CartoonClickListener(activity, 1));
                                // A clickable root consumes touches, so taps on the dialog do not
                                // reach the views beneath the overlay.
                                dialogView.setClickable(true);
                                ViewUtils.showOverlay(dialogView, activity.rootLayout, new ActionRunnable(7));
                                break;
                            }
                        // Error dialog with a single retry button wired to CartoonClickListener
                        // code 2, the same code the confirm button of action 6 uses.
                        case 4:
                            {
                                View dialogView = View.inflate(activity, 2131493308, null);
                                TextView messageView = (TextView) dialogView.findViewById(2131296580);
                                MaterialButton retryButton = (MaterialButton) dialogView.findViewById(2131296460);
                                retryButton.setOnClickListener(new CartoonClickListener(activity, 2));
                                retryButton.setText("Jaribu Tena");
                                messageView.setText("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena");
                                ((ConstraintLayout) dialogView.findViewById(2131296614))
                                        .setBackground(ViewUtils.createRoundedDrawable(activity, ContextColors.getColor(activity, 2131100535), 36.0F));
                                dialogView.setClickable(true);
                                ViewUtils.showOverlay(dialogView, activity.rootLayout, new ActionRunnable(7));
                                break;
                            }
                        // Network notice with no buttons wired here; like the other dialogs, it is
                        // shown through the overlay with an ActionRunnable.
                        case 5:
                            {
                                View dialogView = View.inflate(activity, 2131493300, null);
                                ((TextView) dialogView.findViewById(2131296580))
                                        .setText("Haujaunganishwa na mtandao wa intaneti, au mtandao hauko sawa. Unahitaji kuunganishwa na mtandao ili kuhakiki taarifa yako ya malipo");
                                ((ConstraintLayout) dialogView.findViewById(2131296614))
                                        .setBackground(ViewUtils.createRoundedDrawable(activity, ContextColors.getColor(activity, 2131100535), 36.0F));
                                dialogView.setClickable(true);
                                ViewUtils.showOverlay(dialogView, activity.rootLayout, new ActionRunnable(7));
                                break;
                            }
                        case 6:
                            {
                                // Reads the email saved under emailId in the purchase view model's
                                // saved state. requireNonNull throws before anything is inflated
                                // if none was stored.
                                String email = (String) activity.purchaseViewModel.savedState.get("emailId");
                                Objects.requireNonNull(email);
                                View dialogView = View.inflate(activity, 2131493310, null);
                                View primaryButton = (MaterialButton) dialogView.findViewById(2131297196);
                                View secondaryButton = (MaterialButton) dialogView.findViewById(2131297068);
                                ((MaterialTextView) dialogView.findViewById(2131296671)).setText(email);
                                ((LinearLayout) dialogView.findViewById(2131296614))
                                        .setBackground(ViewUtils.createRoundedDrawable(activity, ContextColors.getColor(activity, 2131100535), 36.0F));
                                primaryButton.setOnClickListener(new CartoonClickListener(activity, 2));
                                // The second button gets ClickDispatcher code 25, not a
                                // CartoonClickListener.
                                secondaryButton.setOnClickListener(new ClickDispatcher(activity, 25));
                                dialogView.setClickable(true);
                                ViewUtils.showOverlay(dialogView, activity.rootLayout, new ActionRunnable(7));
                                break;
                            }
                        // Prepares the screen, then replaces the container with a new
                        // CartoonWeekFragment. The fragment and its back-stack entry are both
                        // tagged CARTOON_DOWNLOADER, so popping the back stack removes it.
                        case 7:
                            {
                                CartoonActivity.prepareDownloaderScreen(activity);
                                FragmentManager manager = CartoonActivity.fragmentManager;
                                FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, manager);
                                transaction.replace(2131296548, new CartoonWeekFragment(), "CARTOON_DOWNLOADER");
                                transaction.addToBackStack("CARTOON_DOWNLOADER");
                                transaction.commit();
                                break;
                            }
                        // Inflates the sheet content and checks its nine required children in
                        // order, then inflates the frame and checks its two. The popup is shown
                        // only when all eleven are present; otherwise the first missing id is
                        // thrown as a NullPointerException.
                        case 8:
                            {
                                BottomSheetPopup popup = new BottomSheetPopup(1);
                                ViewGroup root = activity.rootLayout;
                                View sheetContent = activity.getLayoutInflater().inflate(2131493039, null, false);
                                // Id of the first required child view that is missing
                                int missingId = 2131296387;
                                // Each nested level sets missingId to the next child before
                                // testing it, so when a test fails, missingId names that child. If
                                // the first three children exist and the fourth does not, control
                                // reaches the throw with missingId holding the fourth id.
                                if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131296387) != null) {
                                    missingId = 2131296605;
                                    if ((TextView) ViewFinder.findChildViewById(sheetContent, 2131296605) != null) {
                                        missingId = 2131296756;
                                        if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131296756) != null) {
                                            missingId = 2131296796;
                                            if ((TextView) ViewFinder.findChildViewById(sheetContent, 2131296796) != null) {
                                                missingId = 2131297281;
                                                // The scroll view is kept for the binding and for
                                                // the background color set later.
                                                NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(sheetContent, 2131297281);
                                                if (scrollView != null) {
                                                    missingId = 2131297480;
                                                    if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131297480) != null) {
                                                        missingId = 2131297534;
                                                        if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131297534) != null) {
                                                            missingId = 2131297572;
                                                            if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131297572) != null) {
                                                                missingId = 2131297598;
                                                                if ((MaterialCardView) ViewFinder.findChildViewById(sheetContent, 2131297598)
                                                                        != null) {
                                                                    // The content root is cast to ConstraintLayout,
                                                                    // becomes the binding root and is later added into
                                                                    // the frame's holder.
                                                                    ConstraintLayout layout = (ConstraintLayout) sheetContent;
                                                                    DownloadActivityBinding binding = new DownloadActivityBinding(layout, scrollView);
                                                                    View sheetFrame = activity.getLayoutInflater()
                                                                            .inflate(2131493328, null, false);
                                                                    // Same missing-id pattern as above, over the two
                                                                    // children of the frame layout.
                                                                    int missingFrameId = 2131296616;
                                                                    FrameLayout holder = (FrameLayout) ViewFinder.findChildViewById(sheetFrame,
                                                                            2131296616);
                                                                    if (holder != null) {
                                                                        missingFrameId = 2131296618;
                                                                        LinearLayout sheet = (LinearLayout) ViewFinder.findChildViewById(sheetFrame,
                                                                                2131296618);
                                                                        if (sheet != null) {
                                                                            CoordinatorLayout coordinator = (CoordinatorLayout) sheetFrame;
                                                                            holder.addView(layout);
                                                                            scrollView.setBackgroundColor(ContextColors.getColor(activity,
                                                                                    2131100931));
                                                                            // The behavior comes from the inner sheet and is
                                                                            // stored on the popup together with the sheet. Its
                                                                            // callback receives the popup and the binding.
                                                                            BottomSheetBehavior behavior = popup.behavior = BottomSheetBehavior.from(sheet);
                                                                            popup.sheetView = sheet;
                                                                            behavior.addBottomSheetCallback(new SheetCallback(8, popup, binding));
                                                                            layout.setOnClickListener(new OnClickDispatcher(popup, 17));
                                                                            popup.sheetView.setClickable(true);
                                                                            // Posted to the sheet view's queue, so the
                                                                            // TaskRunnable runs after this method returns, not
                                                                            // before the popup is shown.
                                                                            popup.sheetView.post(new TaskRunnable(popup, 13));
                                                                            popup.setBackgroundDrawable(new ColorDrawable(ContextColors.getColor(activity,
                                                                                    2131101015)));
                                                                            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT for
                                                                            // both width and height.
                                                                            popup.setWidth(-1);
                                                                            popup.setHeight(-1);
                                                                            popup.setContentView(coordinator);
                                                                            popup.setFocusable(true);
                                                                            // Gravity 0 is Gravity.NO_GRAVITY, so the popup is
                                                                            // placed at offset 0, 0 in the window of the root
                                                                            // layout.
                                                                            popup.showAtLocation(root, 0, 0, 0);
                                                                            // Leaves the action switch, skipping both throws
                                                                            // below.
                                                                            break;
                                                                        }
                                                                    }
                                                                    // Reached only when a frame child is missing;
                                                                    // missingFrameId then names it, and its resource
                                                                    // name goes into the message.
                                                                    String resourceName = sheetFrame.getResources()
                                                                            .getResourceName(missingFrameId);
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(resourceName));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a content child is missing; getResourceName
                                // turns that id into a readable resource name for the exception
                                // message.
                                String resourceName = sheetContent.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        default:
                            break;
                    }
                    return;
                }
        }
    }
}
