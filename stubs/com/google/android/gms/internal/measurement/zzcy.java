// Stand-in: play-services-measurement internal that ActionTask, ArticleDownloadTask, SwitchRunnable, BackgroundTaskRunnable and the measurement filter conditions call; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class zzcy {
    private static final zzcy INSTANCE = new zzcy();

    public static zzcy zza() {
        return INSTANCE;
    }

    public URLConnection zza(URL url, String tag) throws IOException {
        return url.openConnection();
    }
}
