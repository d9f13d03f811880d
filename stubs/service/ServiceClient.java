// Stand-in: firebase-functions component-registration internal that FunctionsComponentFactory calls; the app creates none of these; members are the called ones only.
package service;

import java.util.concurrent.Executor;

import apps.FirebaseApp;

public class ServiceClient {
    public final FirebaseApp app;
    public final Executor blockingExecutor;
    public final Executor uiExecutor;

    public ServiceClient(FirebaseApp app, Executor blockingExecutor, Executor uiExecutor) {
        this.app = app;
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
    }
}
