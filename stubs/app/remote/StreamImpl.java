// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 11) calls; the app creates none of these; members are the called ones only.
package app.remote;

import app.rpc.CallStatus;

/** AbstractStream: started until closed with a final state and status. */
public class StreamImpl {
    public StreamStatus state = StreamStatus.Initial;
    public CallStatus closeStatus;

    public boolean isStarted() {
        return state == StreamStatus.Starting || state == StreamStatus.Open;
    }

    public void close(StreamStatus finalState, CallStatus status) {
        state = finalState;
        closeStatus = status;
    }
}
