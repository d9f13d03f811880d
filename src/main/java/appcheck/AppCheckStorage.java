package appcheck;

import android.content.SharedPreferences;

import com.google.firebase.components.Lazy;

/**
 * Holds the per-app preferences store; the owner assigns store after construction.
 */
public final class AppCheckStorage {

    public static final String TAG = AppCheckStorage.class.getSimpleName();

    public Lazy<SharedPreferences> store;

}
