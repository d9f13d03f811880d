/*
 * Container for tab views that also draws and positions the TabLayout's selected-tab indicator
 * drawable A. Horizontal bounds are set at once by snapIndicatorTo or over time by a ValueAnimator
 * whose listener calls updateIndicatorOffset, while draw sets the vertical bounds from the gravity
 * value. TabLayout field a_3 records the position the indicator is at or heading to, with -1
 * meaning not set; layout passes re-sync the indicator after children move. onMeasure can give all
 * tabs one width, or reset L_3 and call k(false) when they do not fit.
 */
package app.ui.tabs;

import V.U_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import o4.B_2;

public final class TabIndicatorLayout extends LinearLayout {
    public ValueAnimator animator;
    public final TabLayout tabLayout;
    public static final int DEFAULT_STATE = 0;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups skip draw by default; clearing this flag makes the draw override below run.
        setWillNotDraw(false);
    }

    public final void snapIndicatorTo(int position) {
        TabLayout tabLayout = this.tabLayout;
        // While the scroll state j0 (mirrored by TabLayoutOnPageChangeListener) is nonzero and the
        // indicator has real bounds, snapping is skipped; left and right of -1 mean hidden, and
        // those bounds are always replaced.
        if (tabLayout.j0 != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(position);
        y4.e_2 interpolator = tabLayout.U;
        Drawable tabSelectedIndicator = tabLayout.A;
        interpolator.getClass();
        RectF indicatorRect = y4.e_2.g(tabLayout, childAt);
        // Only left and right change here; draw sets top and bottom.
        tabSelectedIndicator.setBounds((int) indicatorRect.left, tabSelectedIndicator.getBounds().top, (int) indicatorRect.right, tabSelectedIndicator.getBounds().bottom);
        tabLayout.a_3 = position;
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.A.getBounds();
        // The height is stored as the bounds' top-to-bottom span for draw to read, then a layout
        // is requested.
        tabLayout.A.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorOffset(View startView, View endView, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or zero-width start view gives no position, so the indicator is marked hidden
        // with left and right of -1; that width of 0 makes draw skip it.
        if (startView != null && startView.getWidth() > 0) {
            tabLayout.U.n(tabLayout, startView, endView, fraction, tabLayout.A);
        } else {
            Drawable tabSelectedIndicator = tabLayout.A;
            tabSelectedIndicator.setBounds(-1, tabSelectedIndicator.getBounds().top, -1, tabLayout.A.getBounds().bottom);
        }
        WeakHashMap viewMap = U_2.a;
        // Schedules the redraw for the next animation frame.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(final int position, int duration, boolean animate) {
        TabLayout tabLayout = this.tabLayout;
        // The indicator is already at or heading to this position, so there is nothing to do.
        if (tabLayout.a_3 == position) {
            return;
        }
        View childAt = getChildAt(tabLayout.getSelectedTabPosition());
        final View targetChild = getChildAt(position);
        // With no child at the target, the indicator is snapped to the selected tab instead.
        if (targetChild == null) {
            snapIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        // Recorded before the animation starts, so repeat calls for the same position return
        // early.
        tabLayout.a_3 = position;
        final ModelConfig interpolatorUpdateListener = new ModelConfig(this, childAt, targetChild);
        if (animate) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.animator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.V_3);
            valueAnimator.setDuration(duration);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(interpolatorUpdateListener);
            valueAnimator.start();
            return;
        }
        // Without animation, the running animator keeps its timing but its listener is swapped for
        // one with the new endpoints; onLayout only takes this path when an animator exists and is
        // running.
        this.animator.removeAllUpdateListeners();
        this.animator.addUpdateListener(interpolatorUpdateListener);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void draw(Canvas canvas) {
        int bottom;
        int top = 0;
        TabLayout tabLayout = this.tabLayout;
        // A negative bounds height falls back to the drawable's intrinsic height.
        int height = tabLayout.A.getBounds().height();
        if (height < 0) {
            height = tabLayout.A.getIntrinsicHeight();
        }
        // Gravity 0 puts the indicator at the bottom edge, 1 centers it, 2 puts it at the top, 3
        // fills the whole height, and any other value gives a zero-height band at the top. With a
        // view height of 48 and an indicator of 4, gravity 0 gives 44 to 48 and gravity 1 gives 22
        // to 26.
        int gravity = tabLayout.N;
        if (gravity != 0) {
            if (gravity == 1) {
                top = (getHeight() - height) / 2;
                bottom = (getHeight() + height) / 2;
            } else if (gravity != 2) {
                bottom = gravity != 3 ? 0 : getHeight();
            } else {
                bottom = height;
            }
        } else {
            top = getHeight() - height;
            bottom = getHeight();
        }
        if (tabLayout.A.getBounds().width() > 0) {
            Rect bounds = tabLayout.A.getBounds();
            tabLayout.A.setBounds(bounds.left, top, bounds.right, bottom);
            tabLayout.A.draw(canvas);
        }
        // The indicator is drawn before the children, so the tab views paint over it.
        super.draw(canvas);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = this.animator;
        TabLayout tabLayout = this.tabLayout;
        // Children may have moved, so a running animation is retargeted to the selected tab rather
        // than restarted.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
            return;
        }
        // -1 means no position has been recorded yet, so the selected tab is used.
        if (tabLayout.a_3 == -1) {
            tabLayout.a_3 = tabLayout.getSelectedTabPosition();
        }
        snapIndicatorTo(tabLayout.a_3);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; with any other width mode the first measurement
        // stands.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int gravityMode = tabLayout.L_3;
        boolean remeasure = true;
        // Width equalizing applies only when L_3 is 1 or O_3 is 2.
        if (gravityMode != 1 && tabLayout.O_3 != 2) {
            return;
        }
        int childCount = getChildCount();
        int maxWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Only VISIBLE children (visibility 0) count toward the widest width.
            if (childAt.getVisibility() == 0) {
                maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
            }
        }
        if (maxWidth <= 0) {
            return;
        }
        // If every tab at the widest width fits in the measured width less twice B_2.e(context,
        // 16), each child gets that width and weight 0. For example, 3 tabs of 90 in 400 with a
        // margin of 40 need 270 ≤ 320 and fit. Otherwise L_3 is reset to 0 and k(false) is called.
        if (maxWidth * childCount <= getMeasuredWidth() - (((int) B_2.e(getContext(), 16)) * 2)) {
            remeasure = false;
            for (int index = 0; index < childCount; index++) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(index).getLayoutParams();
                if (layoutParams.width != maxWidth || layoutParams.weight != 0.0f) {
                    layoutParams.width = maxWidth;
                    layoutParams.weight = 0.0f;
                    remeasure = true;
                }
            }
        } else {
            tabLayout.L_3 = 0;
            tabLayout.k(false);
        }
        // The second pass runs only when a layout param changed or the fallback branch ran.
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
