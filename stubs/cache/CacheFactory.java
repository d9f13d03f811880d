// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package cache;

import config.ConfigLoader;
import logging.LoggerProvider;
import scheduling.ClientFactory;
import store.StoreProvider;

import java.util.concurrent.Executor;

public class CacheFactory {
    public final Executor executor;
    public final ConfigLoader loader;
    public final ClientFactory clientFactory;
    public final StoreProvider storeProvider;
    public final LoggerProvider loggerProvider;

    public CacheFactory(Executor executor, ConfigLoader loader, ClientFactory clientFactory, StoreProvider storeProvider, LoggerProvider loggerProvider) {
        this.executor = executor;
        this.loader = loader;
        this.clientFactory = clientFactory;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
    }
}
