/*
 * A Provider that holds five upstream providers and, on each get, resolves them in slot order and
 * passes the results to one of three constructors chosen by kind. Kind 1 builds a TokenStore, kind
 * 2 a CacheFactory, and any other kind a RequestBuilder. The general constructor takes all five
 * providers and the kind. The other two constructors fix kind at 1 or 3 and fill the first two
 * slots from the shared Singletons backoffPolicy and executorProvider. Slot order must match the
 * casts in get, because a provider in the wrong slot only fails, with ClassCastException, when get
 * runs.
 */
package app.components;

import bindings.FragmentPurchaseBinding;

import layouts.FragmentLayoutBinding;

import backoff.BackoffPolicy;
import cache.Cache;
import cache.CacheFactory;
import clients.ClientProvider;
import clients.Singletons;
import config.ConfigLoader;
import config.ConfigSource;
import executors.ExecutorProvider;
import fields.FieldHolder;
import inject.Provider;
import logging.LoggerProvider;
import scheduling.ClientFactory;
import scheduling.RetryPolicy;
import scheduling.SessionHolder;
import store.ListenerProvider;
import store.RequestBuilder;
import store.ResultHolder;
import store.StoreProvider;
import store.ValueProvider;
import tokens.TokenStore;

import java.util.concurrent.Executor;

public final class ModuleProviderFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Selects the product in get: 1 builds a TokenStore, 2 a CacheFactory, and any other value,
     * such as the 3 set by the ConfigSource constructor, a RequestBuilder.
     */
    public final int kind;

    public ModuleProviderFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
    }

    /**
     * Fixes kind 1, so get builds a TokenStore. The shared backoff policy and executor provider
     * supply the two ClientProviders, the given factory's get result is cast to the Cache, and the
     * two bindings supply the RetryPolicy and SessionHolder.
     */
    public ModuleProviderFactory(ModuleProviderFactory moduleFactory, FragmentPurchaseBinding firstProvider, FragmentLayoutBinding secondProvider) {
        BackoffPolicy backoffPolicy = Singletons.backoffPolicy;
        ExecutorProvider executorProvider = Singletons.executorProvider;
        this.kind = 1;
        this.firstProvider = backoffPolicy;
        this.secondProvider = executorProvider;
        this.thirdProvider = moduleFactory;
        this.fourthProvider = firstProvider;
        this.fifthProvider = secondProvider;
    }

    /**
     * Fixes kind 3, which get handles in its default branch to build a RequestBuilder. The shared
     * field holder fills the listener slot, the config source the result slot, and the given
     * provider the fifth slot.
     */
    public ModuleProviderFactory(ConfigSource configSource, Provider provider) {
        BackoffPolicy backoffPolicy = Singletons.backoffPolicy;
        ExecutorProvider executorProvider = Singletons.executorProvider;
        FieldHolder fieldHolder = ValueProvider.fieldHolder;
        this.kind = 3;
        this.firstProvider = backoffPolicy;
        this.secondProvider = executorProvider;
        this.thirdProvider = fieldHolder;
        this.fourthProvider = configSource;
        this.fifthProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1: {
                // Every call resolves all five providers and builds a new TokenStore, so nothing
                // is cached between calls.
                ClientProvider firstClient = (ClientProvider)this.firstProvider.get();
                ClientProvider secondClient = (ClientProvider)this.secondProvider.get();
                Cache cache = (Cache)this.thirdProvider.get();
                RetryPolicy retryPolicy = (RetryPolicy)this.fourthProvider.get();
                SessionHolder sessionHolder = (SessionHolder)this.fifthProvider.get();
                return new TokenStore(firstClient, secondClient, cache, retryPolicy, sessionHolder);
            }
            case 2:
                return new CacheFactory((Executor)this.firstProvider.get(), (ConfigLoader)this.secondProvider.get(), (ClientFactory)this.thirdProvider.get(), (StoreProvider)this.fourthProvider.get(), (LoggerProvider)this.fifthProvider.get());
            default: {
                ClientProvider firstClient = (ClientProvider)this.firstProvider.get();
                ClientProvider secondClient = (ClientProvider)this.secondProvider.get();
                Object listener = this.thirdProvider.get();
                Object result = this.fourthProvider.get();
                // The fifth provider is passed on unresolved, so the RequestBuilder receives the
                // Provider itself rather than a value from it.
                return new RequestBuilder(firstClient, secondClient, (ListenerProvider)listener, (ResultHolder)result, this.fifthProvider);
            }
        }
    }
}
