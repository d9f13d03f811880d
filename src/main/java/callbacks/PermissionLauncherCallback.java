package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.ui.DeferredAction;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Answer to the notification permission request. Kind 3 shows the result screen: the welcome
 * screen when notifications were allowed (DeferredAction 0), the intro screen otherwise
 * (DeferredAction 1).
 */
public final class PermissionLauncherCallback implements ActivityResultCallback<Boolean> {
    public final LauncherActivity activity;
    public final int kind;

    public PermissionLauncherCallback(LauncherActivity activity, int kind) {
        this.activity = activity;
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
