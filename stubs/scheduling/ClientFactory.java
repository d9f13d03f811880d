// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package scheduling;

import android.content.Context;

import store.StoreProvider;

public class ClientFactory {
    public final Context context;
    public final StoreProvider storeProvider;
    public final AuthProvider authProvider;

    public ClientFactory(Context context, StoreProvider storeProvider, AuthProvider authProvider) {
        this.context = context;
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
    }
}
