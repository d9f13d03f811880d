// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package app.components;

import java.util.concurrent.Executor;

import deferred.DeferredProvider;
import registry.ConfigHolder;

public class ServiceFactory {
    public final DeferredProvider first;
    public final DeferredProvider second;
    public final ConfigHolder configHolder;
    public final Executor executor;

    public ServiceFactory(DeferredProvider first, DeferredProvider second, ConfigHolder configHolder, Executor executor) {
        this.first = first;
        this.second = second;
        this.configHolder = configHolder;
        this.executor = executor;
    }
}
