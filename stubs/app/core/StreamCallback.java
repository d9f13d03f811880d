// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 10, 11) calls; the app creates none of these; members are the called ones only.
package app.core;

import app.remote.StreamImpl;

/** AbstractStream.StreamObserver: the stream it reports for. */
public class StreamCallback {
    public final StreamImpl stream;

    public StreamCallback(StreamImpl stream) {
        this.stream = stream;
    }
}
