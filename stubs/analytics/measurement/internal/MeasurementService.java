// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

public class MeasurementService {
    public String getAppInstanceId(ConditionalPropertyFilter filter) throws RemoteException {
        return null;
    }

    public void setDefaultEventParameters(ConditionalPropertyFilter filter, Bundle params) throws RemoteException {
    }

    public void sendCurrentScreen(long id, String name, String className, String packageName) throws RemoteException {
    }
}
