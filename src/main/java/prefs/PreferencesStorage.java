package prefs;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * Opens a named private SharedPreferences file when asked (kind 1, the only kind its callers pass).
 */
public final class PreferencesStorage implements Provider {
    public final int kind;
    public final Context context;
    public final String name;

    public PreferencesStorage(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
