// Stand-in: play-services-measurement internal that ActionTask, ArticleDownloadTask, SwitchRunnable, BackgroundTaskRunnable and the measurement filter conditions call; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class zzb {
    public final Events events = new Events();

    public static final class Events {
        public zzad current;
        public final List<zzad> created = new ArrayList<>();

        public zzad zzb() {
            return current;
        }

        public List<zzad> zzc() {
            return created;
        }
    }

    public boolean zza(zzad event) throws zzc {
        events.current = event;
        return false;
    }

    public Events zza() {
        return events;
    }

    public boolean zzc() {
        return !events.created.isEmpty();
    }

    public boolean zzd() {
        return false;
    }
}
