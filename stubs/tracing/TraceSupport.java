// Stand-in: androidx.tracing internal that app.payment.ActionRunnable (default kind, EmojiCompat load) reads; the app creates none of these; members are the called ones only.
package tracing;

import android.os.Build;

public final class TraceSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
