// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.change;

import app.model.ValueTree;

/** PatchMutation: values to merge under a field mask and a precondition. */
public final class MergeEdit extends Edit {
    public final ValueTree value;
    public final Object fields;
    public final WriteCondition condition;

    public MergeEdit(Object key, ValueTree value, Object fields, WriteCondition condition) {
        super(key);
        this.value = value;
        this.fields = fields;
        this.condition = condition;
    }
}
