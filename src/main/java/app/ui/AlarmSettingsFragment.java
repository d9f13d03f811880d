package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings preferences under the name ContentAdapter and ReaderFragment read the text size
 * through; they are AlarmFragment's.
 */
public final class AlarmSettingsFragment {

    public static SharedPreferences getSettingsPrefs(Context context) {
        return AlarmFragment.getSettingsPrefs(context);
    }
}
