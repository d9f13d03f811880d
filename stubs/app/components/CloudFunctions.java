// Stand-in: Firebase Functions internal that app.billing.ConfigFetcher (then, kinds 2 and others) calls; the app creates none of these; members are the called ones only.
package app.components;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;

import java.net.URL;
import java.util.Map;

/** FirebaseFunctions' call path: the callable URL parts and the request sender. */
public final class CloudFunctions {
    public String urlFormat = "https://%1$s-%2$s.cloudfunctions.net/%3$s";
    public String region = "us-central1";
    public String projectId;
    public String baseUrl;

    /** Sends the call through the Functions stand-in, naming the callable by the URL's last segment. */
    public Task<Object> sendRequest(URL url, Map<?, ?> data, CallContext context, TimeoutConfig options) {
        String path = url.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return FirebaseFunctions.getInstance().getHttpsCallable(name).call(data)
                .continueWith(task -> task.getResult().getData());
    }

    // Members ConfigFactory and SslUpdateTask call (the object the dagger factory builds).
    public static final com.google.android.gms.tasks.TaskCompletionSource<Void> resultSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
    public android.content.Context context;
    public ServiceFactory serviceFactory;
    public java.util.concurrent.Executor executor;
    public java.util.concurrent.Executor uiExecutor;

    public CloudFunctions() {
    }

    public CloudFunctions(android.content.Context context, String projectId, ServiceFactory serviceFactory, java.util.concurrent.Executor executor, java.util.concurrent.Executor uiExecutor) {
        this.context = context;
        this.projectId = projectId;
        this.serviceFactory = serviceFactory;
        this.executor = executor;
        this.uiExecutor = uiExecutor;
    }
}
