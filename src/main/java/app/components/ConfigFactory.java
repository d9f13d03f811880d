/*
 * Builds a new CloudFunctions on each create call from the five providers of the wrapped
 * ModuleProviderFactory, read in slot order and cast to a Context, a String, a ServiceFactory and
 * two Executors, so a provider in the wrong slot fails with ClassCastException.
 */
package app.components;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigFactory {
    public final ModuleProviderFactory providers;

    public ConfigFactory(ModuleProviderFactory moduleProviderFactory) {
        this.providers = moduleProviderFactory;
    }

    public final CloudFunctions create() {
        return new CloudFunctions(
                (Context) this.providers.firstProvider.get(),
                (String) this.providers.secondProvider.get(),
                (ServiceFactory) this.providers.thirdProvider.get(),
                (Executor) this.providers.fourthProvider.get(),
                (Executor) this.providers.fifthProvider.get()
        );
    }
}
