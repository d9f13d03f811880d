/*
 * Runs an SSL context update off the main thread and then reports the outcome. doInBackground
 * turns success into 0 and either service exception into its error code. onPostExecute, back on
 * the main thread, shows an error notification for a nonzero code and completes the shared
 * CloudFunctions result with null in both cases.
 */
package app.ssl;

import analytics.measurement.internal.ResultSink;

import app.components.CloudFunctions;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import t3.ServiceErrorException;
import t3.ServiceUnavailableException;

public final class SslUpdateTask extends AsyncTask<Void, Void, Object> {
    public final Context context;
    public final ResultSink callback;

    public SslUpdateTask(Context context, ResultSink callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Void[] nativeParams) {
        try {
            // Only the two service exceptions are caught; any runtime exception propagates out of
            // the task.
            FloatMatrix.updateSslContext(context);
            return 0;
        } catch (ServiceUnavailableException e) {
            return e.errorCode;
        } catch (ServiceErrorException e) {
            return e.errorCode;
        }
    }

    @Override
    public final void onPostExecute(Object nativeResult) {
        // The cast holds because doInBackground returns only boxed ints.
        final Integer result = (Integer) nativeResult;
        final int errorCode = result;
        if (errorCode == 0) {
            callback.getClass();
            // Success and failure both set a null result, so anything waiting on it resumes either
            // way; only the failure path notifies and logs.
            CloudFunctions.resultSource.setResult(null);
        } else {
            FloatMatrix.notifier.showErrorNotification(result, context, "pi");
            callback.getClass();
            Log.d("FirebaseFunctions", "Failed to update ssl context");
            CloudFunctions.resultSource.setResult(null);
        }
    }
}
