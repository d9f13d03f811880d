// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package config;

import inject.Provider;

public class ConfigSource implements Provider {
    public Object value;

    @Override
    public Object get() {
        return value;
    }
}
