// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.service;

import app.platform.AppInstance;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The registered component (App Check's default implementation): holds what it was built with. */
public final class AppService {
    public final AppInstance app;
    public final Object serviceProvider;
    public final Executor lightweightExecutor;
    public final Executor uiExecutor;
    public final Executor blockingExecutor;
    public final ScheduledExecutorService scheduledExecutor;

    public AppService(AppInstance app, Object serviceProvider, Executor lightweightExecutor, Executor uiExecutor,
                      Executor blockingExecutor, ScheduledExecutorService scheduledExecutor) {
        this.app = app;
        this.serviceProvider = serviceProvider;
        this.lightweightExecutor = lightweightExecutor;
        this.uiExecutor = uiExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }
}
