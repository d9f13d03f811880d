// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.content.SharedPreferences;

public class ConsentListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Object owner;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
