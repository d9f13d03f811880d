// Stand-in: datatransport uploader internal that app.schedule.TaskRunnable (default kind) calls; the app creates none of these; members are the called ones only.
package app.upload;

import app.transport.SendContext;

public class UploadRetry implements Runnable {
    public final Uploader uploader;
    public final SendContext context;
    public final int attempt;

    public UploadRetry(Uploader uploader, SendContext context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public void run() {
    }
}
