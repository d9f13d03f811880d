/*
 * Routes a tap on a menu button to its destination, chosen by the integer mode fixed when the
 * listener is built. One class serves many buttons, so each button needs its own instance with its
 * own mode. Modes 0, 8 and 10 swap a new fragment into the host activity's frameContainer and add
 * the swap to the back stack. Every other mode starts an activity on top of the host, using the
 * fragment's hostActivity as the Context. The fragment is read only at click time, so its
 * hostActivity must be set by then.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.myApp.mazala.kuakiroho.Articles.ArticlesActivity;
import com.myApp.mazala.kuakiroho.Beliefs.BeliefsActivity;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Shop.startup.MainActivity;
import com.myApp.mazala.kuakiroho.Stories.StoriesActivity;
import com.myApp.mazala.kuakiroho.UserAccount.UserAccountActivity;
import com.myApp.mazala.kuakiroho.biblia.BibleActivity;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;
import com.myApp.mazala.kuakiroho.promises.PromisesActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.util.ViewUtils;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Supplies hostActivity, which serves as both the FragmentManager source and the Intent
     * Context; a null hostActivity at click time ends in a NullPointerException.
     */
    public final MainFragment fragment;
    /**
     * Destination selector: 0 home, 1 articles, 2 cartoons, 3 promises, 4 stories, 5 user account,
     * 6 shop, 7 lessons, 8 hymn search, 9 Bible, 10 menu, 11 beliefs, anything else quotations.
     */
    public final int mode;

    public MenuClickListener(MainFragment mainFragment, int mode) {
        this.mode = mode;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        // Each case ends in break, so one click performs exactly one navigation.
        switch (this.mode) {
            case 0:
                Handler handler = MainFragment.handler;
                mainFragment.getClass();
                // Every branch calls ViewUtils.performClickFeedback(view) before navigating, so it runs
                // for each button before its destination opens.
                ViewUtils.performClickFeedback(view);
                FragmentManager fragmentManager = mainFragment.hostActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replace removes whatever fragment currently fills frameContainer and inserts a
                // brand-new HomeFragment, so each tap rebuilds the screen rather than reusing an
                // earlier instance.
                transaction.replace(R.id.frameContainer, new HomeFragment(), null);
                // Lets the FragmentManager merge or reorder operations within this transaction
                // when it runs them.
                transaction.setReorderingAllowed(true);
                // Because of the unnamed back stack entry, Back undoes this replace and brings the
                // previous fragment back instead of leaving the activity.
                transaction.addToBackStack(null);
                // The commit is scheduled rather than run on the spot; under the androidx rules it
                // throws IllegalStateException if the host has already saved its state.
                transaction.commit();
                break;
            case 1:
                Handler handler2 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                // An explicit Intent to a known class; the new activity is stacked above the host,
                // and the host stays underneath it.
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) ArticlesActivity.class));
                break;
            case 2:
                Handler handler3 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) CartoonActivity.class));
                break;
            case 3:
                Handler handler4 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) PromisesActivity.class));
                break;
            case 4:
                Handler handler5 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) StoriesActivity.class));
                break;
            case 5:
                Handler handler6 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) UserAccountActivity.class));
                break;
            case 6:
                Handler handler7 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                // This MainActivity is the one from the Shop startup package, reached through its
                // import.
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) MainActivity.class));
                break;
            case 7:
                Handler handler8 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) LessonActivity.class));
                break;
            case 8:
                Handler handler9 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                FragmentManager fragmentManager2 = mainFragment.hostActivity.getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                // Same transaction pattern as mode 0, but with a fresh HymnSearchFragment.
                transaction2.replace(R.id.frameContainer, new HymnSearchFragment(), null);
                transaction2.setReorderingAllowed(true);
                transaction2.addToBackStack(null);
                transaction2.commit();
                break;
            case 9:
                Handler handler10 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) BibleActivity.class));
                break;
            case 10:
                Handler handler11 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                FragmentManager fragmentManager3 = mainFragment.hostActivity.getSupportFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                // Every tap pushes another entry even when the menu is already showing, so three
                // taps in a row take three Back presses to unwind.
                transaction3.replace(R.id.frameContainer, new MenuFragment(), null);
                transaction3.setReorderingAllowed(true);
                transaction3.addToBackStack(null);
                transaction3.commit();
                break;
            case 11:
                Handler handler12 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) BeliefsActivity.class));
                break;
            // Catches every value outside 0 to 11, such as 12 or -1, and sends it to
            // QuoteActivity.
            default:
                Handler handler13 = MainFragment.handler;
                mainFragment.getClass();
                ViewUtils.performClickFeedback(view);
                mainFragment.hostActivity.startActivity(new Intent(mainFragment.hostActivity, (Class<?>) QuoteActivity.class));
                break;
        }
    }
}
