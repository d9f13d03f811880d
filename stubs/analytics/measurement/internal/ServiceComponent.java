// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.os.Handler;
import android.os.Looper;

public class ServiceComponent {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void zzd() {
    }

    public Handler zzl() {
        return handler;
    }
}
