// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** ObjectValue: field values by path. */
public final class ValueTree {
    private final Map<Object, Object> values = new HashMap<>();

    public Object valueAt(Object path) {
        return values.get(path);
    }

    public void put(Object path, Object value) {
        values.put(path, value);
    }

    public ValueTree build() {
        return this;
    }

    public Map<Object, Object> asMap() {
        return values;
    }

    /** The field mask: the paths the map holds. */
    public static Object fieldsOf(Map<?, ?> map) {
        return new HashSet<Object>(map.keySet());
    }
}
