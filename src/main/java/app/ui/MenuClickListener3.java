/*
 * Click handler for MenuFragment's entries, in which the kind given at construction picks the
 * Bible screen started from the fragment's host activity. Kind 0 opens the monthly plan, and kinds
 * 1 and 2 open the reading screen with a session extra of 101 or 102. Any other kind opens the
 * reading screen with no extra. Each branch uses hostActivity, so it must be set before a click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.myApp.mazala.kuakiroho.biblia.BiblePlanForMonthActivity;
import com.myApp.mazala.kuakiroho.biblia.BibleReadingActivity;

public final class MenuClickListener3 implements View.OnClickListener {
    public final int kind;
    public final MenuFragment fragment;

    public MenuClickListener3(MenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = fragment;
        switch (kind) {
            case 0:
                Intent intent = new Intent(menuFragment.hostActivity, BiblePlanForMonthActivity.class);
                menuFragment.hostActivity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(menuFragment.hostActivity, BibleReadingActivity.class);
                // The session extra value is the only thing that separates kind 1 from kind 2.
                intent2.putExtra("session", 101);
                menuFragment.hostActivity.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(menuFragment.hostActivity, BibleReadingActivity.class);
                intent3.putExtra("session", 102);
                menuFragment.hostActivity.startActivity(intent3);
                break;
            default:
                // The back button passes kind 3 and lands here, starting the reading screen
                // without a session extra.
                Intent intent4 = new Intent(menuFragment.hostActivity, BibleReadingActivity.class);
                menuFragment.hostActivity.startActivity(intent4);
                break;
        }
    }
}
