/*
 * When an animation ends, empties the host FrameLayout and re-enables the given buttons; kind 0
 * handles exactly two buttons and disables them again while a ViewPager sits on a given page.
 */
package app.lesson.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class PanelAnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View host;
    public final View[] buttons;

    public PanelAnimatorEndListener(View target, View[] views, int kind) {
        this.kind = kind;
        host = target;
        buttons = views;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                View view = host;
                ((FrameLayout) view).removeAllViews();
                View[] viewArr = buttons;
                viewArr[0].setEnabled(true);
                viewArr[1].setEnabled(true);
                // The host's context must be an Activity. Example: with Lesson.pageIndex 7 the
                // buttons stay disabled while the pager shows item 6.
                if (((ViewPager) ((Activity) view.getContext()).findViewById(2131297561)).getCurrentItem() == Lesson.pageIndex - 1) {
                    viewArr[0].setEnabled(false);
                    viewArr[1].setEnabled(false);
                }
                break;
            default:
                ((FrameLayout) host).removeAllViews();
                // Any kind other than 0 enables every button in the array, whatever its length.
                for (View button : buttons) {
                    button.setEnabled(true);
                }
                break;
        }
    }
}
