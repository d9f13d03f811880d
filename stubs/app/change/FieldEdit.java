// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.change;

/** FieldTransform: a field path and its transform operation. */
public final class FieldEdit {
    public final Object path;
    public final Operation operation;

    public FieldEdit(Object path, Operation operation) {
        this.path = path;
        this.operation = operation;
    }

    /** TransformOperation: the base value it needs from the current value, or null. */
    public interface Operation {
        Object baseValue(Object current);
    }
}
