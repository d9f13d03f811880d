// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public class WakefulService {
    public void finishJob(JobParameters params) {
    }

    public boolean stopSelfResult(int startId) {
        return true;
    }

    public boolean completeWakefulIntent(Intent intent) {
        return true;
    }
}
