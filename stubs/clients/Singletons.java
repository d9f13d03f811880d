// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package clients;

import backoff.BackoffPolicy;
import executors.ExecutorProvider;

public final class Singletons {
    public static final BackoffPolicy backoffPolicy = new BackoffPolicy();
    public static final ExecutorProvider executorProvider = new ExecutorProvider();
}
