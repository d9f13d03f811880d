/*
 * Pre-draw listener whose kind picks the fragment type the target is cast to before its postponed
 * enter transition is started. Each case unregisters the listener before starting the transition.
 * It returns true so the pending frame still draws.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.article.ArticleFragment;
import app.bible.ui.PlanTabsFragment;
import app.cartoon.BibleVerseFragment;
import app.content.PromisesFragment;
import app.quotes.QuotesListFragment;
import app.ui2.MainTabsFragment;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerFragment;

/**
 * Runs startPostponedEnterTransition on the target once, just before the view's next draw.
 */
public final class PreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final androidx.fragment.app.Fragment target;
    public final View view;

    /**
     * kind 0 to 6 map to the fragment types in the switch; any other value is treated as a
     * PromisesFragment.
     */
    public PreDrawListener2(androidx.fragment.app.Fragment target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            // Removing the listener first means that a throw from startPostponedEnterTransition
            // still leaves it unregistered.
            case 0:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((HymnSearchFragment) this.target).startPostponedEnterTransition();
                // Returning true lets the current frame go ahead; false would cancel it.
                return true;
            case 1:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((ArticleFragment) this.target).startPostponedEnterTransition();
                return true;
            case 2:
                // Only kind 2 skips the ViewGroup cast, so there the view may be any View. The
                // other kinds throw ClassCastException unless it is a ViewGroup.
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                ((MainTabsFragment) this.target).startPostponedEnterTransition();
                return true;
            case 3:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((BeginnerFragment) this.target).startPostponedEnterTransition();
                return true;
            case 4:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((QuotesListFragment) this.target).startPostponedEnterTransition();
                return true;
            case 5:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((PlanTabsFragment) this.target).startPostponedEnterTransition();
                return true;
            case 6:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((BibleVerseFragment) this.target).startPostponedEnterTransition();
                return true;
            default:
                ((ViewGroup) this.view).getViewTreeObserver().removeOnPreDrawListener(this);
                ((PromisesFragment) this.target).startPostponedEnterTransition();
                return true;
        }
    }
}
