package login;

import androidx.activity.result.ActivityResultCallback;

import app.ui.DeferredAction;

/**
 * Answer to a permission request. Kind 3 is the notification permission asked from the rationale
 * screen: the welcome screen follows when it was granted (DeferredAction 0), the intro screen
 * otherwise (DeferredAction 1).
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        switch (kind) {
            case 3:
                new DeferredAction(Boolean.TRUE.equals(granted) ? 0 : 1).run();
                break;
            default:
                break;
        }
    }
}
