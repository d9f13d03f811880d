// Stand-in: play-services-measurement internal that ActionTask, ArticleDownloadTask, SwitchRunnable, BackgroundTaskRunnable and the measurement filter conditions call; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class zzdo {
    public void zza(Bundle result) throws RemoteException {
    }
}
