// Stand-in: Firebase Storage network internal that app.ui.SwitchRunnable (download-url fetch) calls; the app creates none of these; members are the called ones only.
package storage.sender;

import java.io.IOException;

import storage.request.StorageRequest;

public class RetrySender {
    /** Sends the request; the stand-in has no network, so the request ends with an error. */
    public void send(StorageRequest request, boolean closeRequest) {
        request.resultCode = -2;
        request.exception = new IOException("no network in the stand-in");
    }
}
