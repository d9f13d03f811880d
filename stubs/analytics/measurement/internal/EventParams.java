// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdw;

public class EventParams {
    public long versionCode;
    public zzdw initParams;
    public Bundle bundle = new Bundle();

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
