package analytics.measurement.internal;

import com.google.android.gms.tasks.OnFailureListener;

public final class LastCallFailureListener implements OnFailureListener {
    public ApiCallThrottle owner;
    public long requestTime;

    @Override
    public final void onFailure(Exception exception) {
        // On API call failure, remember when the failed call was made
        this.owner.lastCallTime.set(this.requestTime);
    }
}
