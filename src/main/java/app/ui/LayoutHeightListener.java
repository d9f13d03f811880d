/*
 * Runs layout-time work once a view tree has been measured, with the branch picked by kind and
 * target cast to match. Kinds 0 to 12 each unregister themselves first, so they run once. Most of
 * them read a measured height and store it in a field of the host. They then push a status text or
 * content layout down by that height, or lift a lesson toolbar up by it when the pager is on its
 * first or last page. Kinds 13, 14, 16 and the default stay registered and re-check popup anchors
 * or navigation insets on every layout pass.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.article.ArticleDownloadFragment;
import app.cartoon.CartoonWeekFragment;
import app.lesson.ui.AnimatedPopup;
import com.google.android.material.navigation.NavigationView;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.motionTextView;

import java.util.ArrayList;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutHeightListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {

        switch (this.kind) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) this.target;
                // Removing the listener before reading the height makes this branch run once. The
                // height is shared through the static DownloadFragment.pendingState, which
                // AnimatedValueListener kind 0 reads as the start offset of its slide.
                downloadFragment.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentLayoutHeight = downloadFragment.contentLayout.getHeight();
                DownloadFragment.pendingState = contentLayoutHeight;
                // The status text starts a full content height below its place, e.g. 480 px down
                // for a 480 px layout, matching the offset that the kind 0 slide starts from.
                downloadFragment.statusText.setTranslationY(contentLayoutHeight);
                return;
            case 1:
                ArticleDownloadFragment articleDownloadFragment = (ArticleDownloadFragment) this.target;
                ((ConstraintLayout) articleDownloadFragment.binding.contentLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentLayoutHeight2 = ((ConstraintLayout) articleDownloadFragment.binding.contentLayout).getHeight();
                // Same pattern as kind 0, but the height is kept in the instance field
                // selectedWeek rather than in a static.
                articleDownloadFragment.selectedWeek = contentLayoutHeight2;
                ((TextView) articleDownloadFragment.binding.statusText).setTranslationY(contentLayoutHeight2);
                return;
            case 2:
                Lesson lesson = (Lesson) this.target;
                lesson.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight = lesson.toolbar.getHeight();
                Lesson.spareCounter = toolbarHeight;
                // The height is kept in the static Lesson.spareCounter. Only on page 0 or on the
                // last page (pageIndex - 1) is the toolbar lifted by its full height, e.g. -56 px
                // for a 56 px toolbar. On other pages it is left untouched.
                int bValue = lesson.pager.getCurrentItem();
                if (bValue == 0 || bValue == Lesson.pageIndex - 1) {
                    lesson.toolbar.setTranslationY(-toolbarHeight);
                    return;
                }
                return;
            case 3:
                AnimatedPopup animatedPopup = (AnimatedPopup) this.target;
                animatedPopup.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentLayoutHeight3 = animatedPopup.contentLayout.getHeight();
                // slideOffset keeps the height so the content layout starts hidden below by
                // exactly that amount. The same value is then logged under the popup's tag.
                animatedPopup.slideOffset = contentLayoutHeight3;
                animatedPopup.contentLayout.setTranslationY(contentLayoutHeight3);
                String tag = animatedPopup.tag;
                app.common.LogUtils.log("onGlobalLayout: translation == ", animatedPopup.slideOffset, tag);
                return;
            case 4:
                BeginnerLesson2 beginnerLesson2 = (BeginnerLesson2) this.target;
                ((Toolbar) beginnerLesson2.viewBinding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight1 = ((Toolbar) beginnerLesson2.viewBinding.toolbar).getHeight();
                // Kinds 4, 5, 6, 8, 9 and 10 repeat the kind 2 pattern through view-binding
                // fields. Each stores the height in its own lesson class's static field and
                // compares the pager item with its view model's getPageCount() minus one.
                BeginnerLesson2.pageSpacing = toolbarHeight1;
                if (((ViewPager) beginnerLesson2.viewBinding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) beginnerLesson2.viewBinding.pager).getCurrentItem() == BeginnerLesson2.viewModel.getPageCount() - 1) {
                    ((Toolbar) beginnerLesson2.viewBinding.toolbar).setTranslationY(-toolbarHeight1);
                }
                return;
            case 5:
                CornerStoneLesson cornerStoneLesson = (CornerStoneLesson) this.target;
                ((Toolbar) cornerStoneLesson.binding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight2 = ((Toolbar) cornerStoneLesson.binding.toolbar).getHeight();
                // Stored in the static CornerStoneLesson.spacing. The toolbar is lifted only on
                // the first or last page.
                CornerStoneLesson.spacing = toolbarHeight2;
                if (((ViewPager) cornerStoneLesson.binding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) cornerStoneLesson.binding.pager).getCurrentItem() == CornerStoneLesson.quarterViewModel.getPageCount() - 1) {
                    ((Toolbar) cornerStoneLesson.binding.toolbar).setTranslationY(-toolbarHeight2);
                }
                return;
            case 6:
                InverseLesson inverseLesson = (InverseLesson) this.target;
                ((Toolbar) inverseLesson.binding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight3 = ((Toolbar) inverseLesson.binding.toolbar).getHeight();
                // Stored in the static InverseLesson.pageCount. The toolbar is lifted only on the
                // first or last page.
                InverseLesson.pageCount = toolbarHeight3;
                if (((ViewPager) inverseLesson.binding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) inverseLesson.binding.pager).getCurrentItem() == InverseLesson.lessonViewModel.getPageCount() - 1) {
                    ((Toolbar) inverseLesson.binding.toolbar).setTranslationY(-toolbarHeight3);
                }
                return;
            case 7:
                motionTextView textView = (motionTextView) this.target;
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The height serves as the radius, and the width and height serve as the centre
                // coordinates, as measured. Because the listener is removed first, later size
                // changes do not update them.
                textView.setCircularRadii(textView.getHeight());
                textView.setCenterX(textView.getWidth());
                textView.setCenterY(textView.getHeight());
                return;
            case 8:
                KindergartenLesson kindergartenLesson = (KindergartenLesson) this.target;
                ((Toolbar) kindergartenLesson.binding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight4 = ((Toolbar) kindergartenLesson.binding.toolbar).getHeight();
                // Stored in the static KindergartenLesson.maxPageIndex. The toolbar is lifted only
                // on the first or last page.
                KindergartenLesson.maxPageIndex = toolbarHeight4;
                if (((ViewPager) kindergartenLesson.binding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) kindergartenLesson.binding.pager).getCurrentItem() == KindergartenLesson.viewModel.getPageCount() - 1) {
                    ((Toolbar) kindergartenLesson.binding.toolbar).setTranslationY(-toolbarHeight4);
                }
                return;
            case 9:
                PowerLesson powerLesson = (PowerLesson) this.target;
                ((Toolbar) powerLesson.binding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight5 = ((Toolbar) powerLesson.binding.toolbar).getHeight();
                // Stored in the static PowerLesson.pageOffset. The toolbar is lifted only on the
                // first or last page.
                PowerLesson.pageOffset = toolbarHeight5;
                if (((ViewPager) powerLesson.binding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) powerLesson.binding.pager).getCurrentItem() == PowerLesson.viewModel.getPageCount() - 1) {
                    ((Toolbar) powerLesson.binding.toolbar).setTranslationY(-toolbarHeight5);
                }
                return;
            case 10:
                PrimaryLesson primaryLesson = (PrimaryLesson) this.target;
                ((Toolbar) primaryLesson.binding.toolbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight6 = ((Toolbar) primaryLesson.binding.toolbar).getHeight();
                // Stored in the static PrimaryLesson.storyPageCount. The toolbar is lifted only on
                // the first or last page.
                PrimaryLesson.storyPageCount = toolbarHeight6;
                if (((ViewPager) primaryLesson.binding.pager).getCurrentItem() == 0 ||
                        ((ViewPager) primaryLesson.binding.pager).getCurrentItem() == PrimaryLesson.viewModel.getPageCount() - 1) {
                    ((Toolbar) primaryLesson.binding.toolbar).setTranslationY(-toolbarHeight6);
                }
                return;
            case 11:
                QuoteContent quoteContent = (QuoteContent) this.target;
                quoteContent.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight7 = quoteContent.toolbar.getHeight();
                // Like kind 2, except that the last page comes from the view model's pageCount
                // field rather than from a method.
                QuoteContent.pageSpacing = toolbarHeight7;
                if (quoteContent.pager.getCurrentItem() == 0 ||
                        quoteContent.pager.getCurrentItem() == QuoteContent.viewModel.pageCount - 1) {
                    quoteContent.toolbar.setTranslationY(-toolbarHeight7);
                    return;
                }
                return;
            case 12:
                CartoonWeekFragment cartoonWeekFragment = (CartoonWeekFragment) this.target;
                ((ConstraintLayout) cartoonWeekFragment.binding.contentLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentLayoutHeight5 = ((ConstraintLayout) cartoonWeekFragment.binding.contentLayout).getHeight();
                // Same as kind 1, with the height kept in the instance field weekIndex.
                cartoonWeekFragment.weekIndex = contentLayoutHeight5;
                ((TextView) cartoonWeekFragment.binding.statusText).setTranslationY(contentLayoutHeight5);
                return;
            case 13: {
                p.e_2 menuPopup = (p.e_2) this.target;
                // This branch stays registered and acts on every layout pass, but only while c()
                // is true and the first entry's a.K is false. It calls a.a() on every entry while
                // anchor B is non-null and shown, and otherwise calls dismiss().
                if (menuPopup.c()) {
                    ArrayList entries = menuPopup.u;
                    // The size check guards get(0), so an empty entries list does nothing.
                    if (entries.size() > 0 && !((p.d_2) entries.get(0)).a.K) {
                        View shownAnchor = menuPopup.B;
                        if (shownAnchor != null && shownAnchor.isShown()) {
                            for (Object entry : entries) {
                                ((p.d_2) entry).a.a();
                            }
                        } else {
                            menuPopup.dismiss();
                        }
                    }
                }
                return;
            }
            case 14:
                p.B_2 singleMenuPopup = (p.B_2) this.target;
                // Returns early when c() is false or u.K is set. Otherwise a null or hidden anchor
                // z leads to dismiss(), and a shown one leads to u.a() on each layout pass.
                if (!singleMenuPopup.c() || singleMenuPopup.u.K) {
                    return;
                }
                View anchorView = singleMenuPopup.z;
                if (anchorView == null || !anchorView.isShown()) {
                    singleMenuPopup.dismiss();
                    return;
                } else {
                    singleMenuPopup.u.a();
                    return;
                }
            case 15: {
                q.I_2 dropdownSpinner = (q.I_2) this.target;
                // f.l receives the text direction and alignment only while the internal popup's
                // c() is false. Afterwards the listener unregisters itself, provided the observer
                // is non-null.
                if (!dropdownSpinner.getInternalPopup().c()) {
                    dropdownSpinner.f.l(dropdownSpinner.getTextDirection(), dropdownSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = dropdownSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            case 16: {
                q.F_2 anchoredPopup = (q.F_2) this.target;
                View popupAnchor = anchoredPopup.T;
                boolean isAttached = popupAnchor.isAttachedToWindow();
                // The window attachment check runs first, so getGlobalVisibleRect fills R only for
                // an attached anchor. If that rect is non-empty, s() and a() run; an unattached or
                // fully clipped anchor dismisses the popup.
                if (isAttached && popupAnchor.getGlobalVisibleRect(anchoredPopup.R)) {
                    anchoredPopup.s();
                    anchoredPopup.a();
                    return;
                } else {
                    anchoredPopup.dismiss();
                    return;
                }
            }
            default:
                NavigationViewInternals navigationView = (NavigationViewInternals) this.target;
                // getLocationOnScreen writes x and y into the reused array w, so location[0] is
                // the left edge and location[1] the top edge in screen pixels.
                navigationView.getLocationOnScreen(navigationView.w);
                int[] location = navigationView.w;
                boolean atTop = location[1] == 0;
                NavigationViewInternals.Presenter menuPresenter = navigationView.u;
                // J and the header padding change only when the at-top state flips. The header
                // gets top padding L only while b has no children and the view is at the top;
                // otherwise the padding is 0.
                if (menuPresenter.J != atTop) {
                    menuPresenter.J = atTop;
                    int topPadding = (menuPresenter.b.getChildCount() <= 0 && menuPresenter.J) ? menuPresenter.L : 0;
                    View headerView = menuPresenter.a;
                    headerView.setPadding(0, topPadding, 0, headerView.getPaddingBottom());
                }
                // The top inset foreground is drawn only when the view starts at screen y 0 and
                // flag z is set.
                navigationView.setDrawTopInsetForeground(atTop && navigationView.z);
                int left = location[0];
                // The left check also accepts a view lying fully off-screen to the left, e.g.
                // width 300 at x -300 gives 300 + -300 == 0.
                boolean atLeft = left == 0 || navigationView.getWidth() + left == 0;
                navigationView.setDrawLeftInsetForeground(atLeft);
                // Walk the context wrappers to find the hosting activity, if any.
                Context context = navigationView.getContext();
                // The walk stops at the first Activity or at the first context that is not a
                // ContextWrapper. In the second case activity stays null, and no bottom or right
                // inset state is set on this pass.
                Activity activity = null;
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        break;
                    }
                }
                if (activity != null) {
                    Rect displayBounds = o4.B_2.f(activity);
                    // Bottom means the rect's height minus the view height equals the view's y,
                    // e.g. 2000 - 1800 == 200. It draws only when the navigation bar colour has
                    // non-zero alpha and A is set.
                    boolean isBottom = displayBounds.height() - navigationView.getHeight() == location[1];
                    boolean nav = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(isBottom && nav && navigationView.A);
                    // Right accepts a left edge at the rect's width, or a right edge touching it,
                    // e.g. width 1080 with a 300 px view at x 780.
                    boolean isRight = displayBounds.width() == location[0] || displayBounds.width() - navigationView.getWidth() == location[0];
                    navigationView.setDrawRightInsetForeground(isRight);
                    return;
                }
                return;
        }
    }
}
