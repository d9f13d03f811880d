/*
 * Full-screen popup window that inflates a bottom-sheet layout, checks that its required child
 * views exist, tints them with the current quarter's colors and attaches their click listeners.
 * show must run first, because it creates the binding, sheetBehavior, parent and the rects.
 * dismiss then works through that behavior, so calling it before show finds sheetBehavior null.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

import app.ui.BottomSheetStateCallback;
import binding.LessonPopupBinding;
import views.ViewFinder;
import compat.ContextColors;
import app.util.ViewUtils;

public final class LessonPopup extends PopupWindow {
  public final String tag = "LESSON";
  public LessonPopupBinding binding;
  public BottomSheetBehavior sheetBehavior;
  public ViewGroup parent;
  public final Point screenPoint = new Point();
  public int peekHeight;
  public Rect windowRect;
  public Rect hitRect;
  public static Point sizePoint;
  public final Rect yearTextLocation = new Rect();
  public final Rect monthTextLocation = new Rect();

  /** Closes the window directly; {@link #dismiss()} only changes the bottom sheet state. */
  public static void dismissNow(final LessonPopup popup) {
    popup.dismissWindow();
  }

  /**
   * context must be an Activity, because it is cast to one to reach the layout inflater; any other
   * Context fails with ClassCastException.
   */
  public void show(final ViewGroup viewGroup, final Context context) {
    final Activity act = (Activity) context;
    final View view = act.getLayoutInflater()
            .inflate(R.layout.lesson_popup, null, false);
    // i always holds the id of the view being checked, so when a lookup returns null the exception
    // below names exactly that view; each nested step moves i to the next id before looking it up.
    int i = R.id.lessonInitialDate;
    final TextView lessonDate = ViewFinder.findChildViewById(view, R.id.lessonInitialDate);
    if (lessonDate != null) {
      i = R.id.lessonLastDate;
      final TextView lessonLastDate = ViewFinder.findChildViewById(view, R.id.lessonLastDate);
      if (lessonLastDate != null) {
        i = R.id.lessonPopupHelp;
        final AppCompatButton lessonPopupHelp = ViewFinder
                .findChildViewById(view, R.id.lessonPopupHelp);
        if (lessonPopupHelp != null) {
          i = R.id.lessonPopupInnerLayout;
          final ConstraintLayout lessonPopupInnerLayout = ViewFinder
                  .findChildViewById(view, R.id.lessonPopupInnerLayout);
          if (lessonPopupInnerLayout != null) {
            i = R.id.lessonPopupOuterLayout;
            final ConstraintLayout lessonPopupOuterLayout = ViewFinder
                    .findChildViewById(view, R.id.lessonPopupOuterLayout);
            if (lessonPopupOuterLayout != null) {
              i = R.id.lessonSettingsButton;
              final AppCompatButton lessonSettingsButton = ViewFinder
                      .findChildViewById(view, R.id.lessonSettingsButton);
              if (lessonSettingsButton != null) {
                i = R.id.lessonSettingsTitle;
                // The settings title is only checked for presence and is not stored in the
                // binding.
                if (ViewFinder.findChildViewById(view, R.id.lessonSettingsTitle) != null) {
                  binding = new LessonPopupBinding((CoordinatorLayout) view, lessonDate, lessonLastDate,
                          lessonPopupHelp, lessonPopupInnerLayout,
                          lessonPopupOuterLayout, lessonSettingsButton);
                  // Converts 270 dp to pixels; at density 2.0 this gives 540.
                  peekHeight = (int) (ViewUtils.getDensity(context) * 270f);
                  // BottomSheetBehavior.from throws if the inner layout is not a direct child of a
                  // CoordinatorLayout that carries a bottom sheet behavior.
                  sheetBehavior = BottomSheetBehavior.from(lessonPopupInnerLayout);
                  parent = viewGroup;
                  final int _statusBarColor = Lesson.getStatusBarColor(context);
                  final int quarterColor = Lesson.getQuarterColor(context,
                          Lesson.requiredQuarter, 12);
                  final int textColor = ContextColors.getColor(context,
                          R.color.textColor);
                  ((GradientDrawable) lessonPopupInnerLayout.getBackground())
                          .setColor(Lesson.getQuarterColor(context,
                                  Lesson.requiredQuarter, 37));
                  // The inner layout's background, cast to GradientDrawable above, and this outer
                  // layout get the same quarter shade, fetched with 37. That cast, like the ones
                  // on the date fields, throws ClassCastException if the layout supplies any other
                  // drawable type.
                  lessonPopupOuterLayout
                          .setBackgroundColor(Lesson.getQuarterColor(context,
                                  Lesson.requiredQuarter, 37));
                  ((GradientDrawable) lessonLastDate.getBackground())
                          .setColor(quarterColor);
                  ((GradientDrawable) lessonDate.getBackground())
                          .setColor(quarterColor);
                  // Both buttons take the status bar color, and both date fields take the shared
                  // text color over the shade fetched with 12.
                  lessonSettingsButton.setTextColor(_statusBarColor);
                  lessonPopupHelp.setTextColor(_statusBarColor);
                  lessonDate.setTextColor(textColor);
                  lessonLastDate.setTextColor(textColor);

                  // These rects are allocated only here, so they stay null until show has run.
                  windowRect = new Rect();
                  hitRect = new Rect();

                  lessonSettingsButton.setOnClickListener(
                          new DateFieldClickListener(this, 4));
                  lessonPopupHelp.setOnClickListener(
                          new DateFieldClickListener(this, 0));

                  // The callback sits on the behavior created above, so it also observes the state
                  // change that dismiss requests.
                  sheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(this, 1));

                  view.setOnClickListener(new DateFieldClickListener(this, 1));

                  // post queues the runnable to run later on the UI thread, after this method has
                  // returned, not during inflation.
                  lessonDate.post(new DispatchRunnable(this, 2));
                  lessonDate.setOnClickListener(
                          new DateFieldClickListener(this, 2));
                  lessonLastDate.setOnClickListener(
                          new DateFieldClickListener(this, 3));

                  setBackgroundDrawable(
                          new ColorDrawable(
                                  ContextColors.getColor(context,
                                          R.color.shadowColor)));
                  // -1 is MATCH_PARENT, so the window covers its parent and the shadow-colored
                  // background fills the area around the sheet.
                  setWidth(-1);
                  setHeight(-1);
                  setContentView(view);
                  // Focusable lets the window take input; gravity 0 with offsets 0, 0 anchors it
                  // at the top-left corner of viewGroup.
                  setFocusable(true);
                  showAtLocation(viewGroup, 0, 0, 0);
                  return;
                }
              }
            }
          }
        }
      }
    }

    // Reached only when some lookup returned null; getResourceName turns the id held in i into its
    // full resource name for the message.
    final Resources resources = view.getResources();
    final String missingId = resources.getResourceName(i);
    throw new NullPointerException(
            "Missing required view with ID: ".concat(missingId));

  }

  @Override
  public void dismiss() {
    // 4 is BottomSheetBehavior.STATE_COLLAPSED, the state this call requests.
    sheetBehavior.setState(4);
  }

  @Override
  public void showAtLocation(final View parent, final int a, final int b,
                             final int c) {
    // Every show first makes the content view's background fully transparent; this throws if the
    // layout's root has no background.
    getContentView().getBackground().setAlpha(0);
    super.showAtLocation(parent, a, b, c);
  }

  private void dismissWindow() {
    // Calls PopupWindow.dismiss through super, because a plain dismiss() here would reach the
    // override above instead.
    super.dismiss();
  }
}
