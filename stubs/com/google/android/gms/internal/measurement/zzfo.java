// Stand-in: play-services-measurement internal that ActionTask, ArticleDownloadTask, SwitchRunnable, BackgroundTaskRunnable and the measurement filter conditions call; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

public final class zzfo {
    public static final class zzb {
        public int zzb() {
            return 0;
        }

        public boolean zzk() {
            return false;
        }
    }

    public static final class zze {
        public int zza() {
            return 0;
        }
    }

    public static final class zzd {
        public enum zzb {
            UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN
        }
    }

    public static final class zzf {
        public enum zzb {
            UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST
        }
    }
}
