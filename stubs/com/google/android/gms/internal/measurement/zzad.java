// Stand-in: play-services-measurement internal that ActionTask, ArticleDownloadTask, SwitchRunnable, BackgroundTaskRunnable and the measurement filter conditions call; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class zzad {
    public final String name;
    public final long timestamp;
    public final Map params;

    public zzad(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    public String zzb() {
        return name;
    }
}
