// Stand-in: Facebook SDK internal (crash shield, app settings) under the names MultiActionTask (kinds 9-10) uses; members are the called ones only; the work goes through the served Facebook SDK.
package appsettings;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public final class AppSettingsLoader {
    public static AppSettings query(String applicationId, boolean forceRequery) {
        FetchedAppSettings fetched = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        AppSettings settings = new AppSettings();
        if (fetched != null) {
            settings.tooltipEnabled = fetched.getNuxEnabled();
            settings.tooltipText = fetched.getNuxContent();
        }
        return settings;
    }
}
