/*
 * Finishes the UserInterfaceMode screen on click. Kind 0 stops there. Any other kind also posts
 * ActionTask 6 on the screen's handler 200 ms later, carrying this listener and the clicked view.
 */
package app.ui;

import android.view.View;

import app.task.ActionTask;
import com.myApp.mazala.kuakiroho.UserInterfaceMode;

public final class FinishClickListener implements View.OnClickListener {

    public final int kind;
    public final UserInterfaceMode screen;

    public FinishClickListener(UserInterfaceMode userInterfaceMode, int i) {
        this.kind = i;
        this.screen = userInterfaceMode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.screen.finish();
                return;
            default:
                this.screen.finish();
                this.screen.handler.postDelayed(new ActionTask(6, this, view), 200);
                return;
        }
    }
}
