// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.change;

import app.model.DocumentRecord;

import java.util.ArrayList;
import java.util.List;

/** Mutation: a document key and its field transforms. */
public class Edit {
    public final Object key;
    public final List<FieldEdit> fieldEdits = new ArrayList<>();

    public Edit(Object key) {
        this.key = key;
    }

    /** The mutation that brings a document to its local state; here none when no fields changed. */
    public static Edit fromDocument(DocumentRecord record, Object fields) {
        return fields == null ? null : new MergeEdit(null, record.data, fields, new WriteCondition(null, null));
    }
}
