package app.common;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.ui.AlarmFragment;
import app.ui.ExactAlarmPermissionRunnable;

/**
 * Result callback that keeps its fragment. Kind 3: AlarmFragment's notification-permission
 * request; the answer runs ExactAlarmPermissionRunnable (0 granted, 1 refused).
 */
public final class FragmentHolder implements ActivityResultCallback<Boolean> {
    public final Fragment fragment;
    public final int kind;

    public FragmentHolder(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        ((AlarmFragment) fragment).activity.runOnUiThread(new ExactAlarmPermissionRunnable(this, Boolean.TRUE.equals(granted) ? 0 : 1));
    }
}
