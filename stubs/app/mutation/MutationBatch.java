// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.mutation;

import java.util.ArrayList;
import java.util.List;

/** MutationBatch: the writes sent together. */
public final class MutationBatch {
    public final List<Mutation> mutations = new ArrayList<>();

    // Members app.schedule.TargetCleaner calls: the batch id decoded with it.
    public int batchId;
}
