// Stand-in: androidx.profileinstaller internal (ProfileInstallerInitializer.Handler28Impl, package-private) that app.delay.TaskRunner (kind 23) calls; the app creates none of these; members are the called ones only.
package app.os;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Handler28Impl: an asynchronous Handler on the looper. */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
