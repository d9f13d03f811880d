/*
 * A Provider over four upstream providers that builds, on each get, either a ClientFactory or a
 * ServiceFactory depending on kind. The first constructor sets kind 1 and takes its fourth slot
 * from the shared Singletons executor provider. The second sets kind 0 and takes four
 * CallbackHolders. get treats any nonzero kind as the ClientFactory case, resolving the slots in
 * order and casting each to the type its constructor expects.
 */
package app.components;

import android.content.Context;

import clients.ClientProvider;
import clients.Singletons;
import deferred.DeferredProvider;
import executors.ExecutorProvider;
import holders.CallbackHolder;
import inject.Provider;
import platform.ContextFactory;
import registry.ConfigHolder;
import scheduling.AuthProvider;
import scheduling.ClientFactory;
import store.StoreProvider;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int kind;

    /**
     * For kind 1, the context factory, the given provider and the settings provider supply the
     * Context, StoreProvider and AuthProvider that ClientFactory receives.
     */
    public ProviderFactory(ContextFactory contextFactory, Provider provider, SettingsProvider settingsProvider) {
        ExecutorProvider executorProvider = Singletons.executorProvider;
        this.kind = 1;
        this.firstProvider = contextFactory;
        this.secondProvider = provider;
        this.thirdProvider = settingsProvider;
        this.fourthProvider = executorProvider;
    }

    /**
     * For kind 0, the four holders supply two DeferredProviders, a ConfigHolder and an Executor
     * for ServiceFactory, in that argument order.
     */
    public ProviderFactory(CallbackHolder callbackHolder, CallbackHolder callbackHolder2, CallbackHolder callbackHolder3, CallbackHolder callbackHolder4) {
        this.kind = 0;
        this.firstProvider = callbackHolder;
        this.secondProvider = callbackHolder2;
        this.thirdProvider = callbackHolder3;
        this.fourthProvider = callbackHolder4;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            Context context = (Context)this.firstProvider.get();
            StoreProvider storeProvider = (StoreProvider)this.secondProvider.get();
            AuthProvider authProvider = (AuthProvider)this.thirdProvider.get();
            // Resolved like the other dependencies, though not passed on.
            ClientProvider clientProvider = (ClientProvider)this.fourthProvider.get();
            return new ClientFactory(context, storeProvider, authProvider);
        } else {
            DeferredProvider firstDeferred = (DeferredProvider)this.firstProvider.get();
            DeferredProvider secondDeferred = (DeferredProvider)this.secondProvider.get();
            ConfigHolder configHolder = (ConfigHolder)this.thirdProvider.get();
            Executor executor = (Executor)this.fourthProvider.get();
            return new ServiceFactory(firstDeferred, secondDeferred, configHolder, executor);
        }
    }
}
