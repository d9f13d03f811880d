// Stand-in: firebase-functions internal (the FirebaseFunctions object built by the dagger factory) that ConfigFactory and SslUpdateTask call; the app creates none of these (it calls the FirebaseFunctions stand-in); members are the called ones only.
package app.components;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class CloudFunctions {
    public static final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();
    public final Context context;
    public final String projectId;
    public final ServiceFactory serviceFactory;
    public final Executor executor;
    public final Executor uiExecutor;

    public CloudFunctions(Context context, String projectId, ServiceFactory serviceFactory, Executor executor, Executor uiExecutor) {
        this.context = context;
        this.projectId = projectId;
        this.serviceFactory = serviceFactory;
        this.executor = executor;
        this.uiExecutor = uiExecutor;
    }
}
