// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package platform;

import inject.Provider;

public class ContextFactory implements Provider {
    public Object value;

    @Override
    public Object get() {
        return value;
    }
}
