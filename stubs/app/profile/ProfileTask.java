// Stand-in: androidx.profileinstaller internal (ProfileInstallerInitializer's delayed install step, private) that app.delay.TaskRunner (kind 23) calls; the app creates none of these; members are the called ones only.
package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Kind 2: writes the baseline profile on a background thread. */
public final class ProfileTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
