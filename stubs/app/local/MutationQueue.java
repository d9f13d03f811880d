// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 6) calls; the app creates none of these; members are the called ones only.
package app.local;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

import app.mutation.MutationBatch;

/** MutationQueue: the queued write batches and the last write-stream token. */
public class MutationQueue {
    public final List<MutationBatch> batches = new ArrayList<>();
    public ByteString lastStreamToken = ByteString.EMPTY;

    public List<MutationBatch> allBatches() {
        return new ArrayList<>(batches);
    }

    public void setLastStreamToken(ByteString token) {
        lastStreamToken = token;
    }
}
