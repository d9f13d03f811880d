// Stand-in: facebook SDK private member (DeviceAuthDialog.poll, run by its schedulePoll runnable) that app.lesson.ui.DispatchRunnable (kind 27) calls; the app creates none of these; members are the called ones only.
package app.lesson.ui;

import com.facebook.login.DeviceAuthDialog;

import java.lang.reflect.Method;

final class DeviceAuthDialogInternals {
    private DeviceAuthDialogInternals() {
    }

    /** DeviceAuthDialog.poll() (private): requests the login status once. */
    static void x0(Object dialog) throws ReflectiveOperationException {
        Method poll = DeviceAuthDialog.class.getDeclaredMethod("poll");
        poll.setAccessible(true);
        poll.invoke((DeviceAuthDialog) dialog);
    }
}
