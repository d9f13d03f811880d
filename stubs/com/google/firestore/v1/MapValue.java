// Stand-in for com.google.firestore.v1.MapValue (Firestore's protobuf map value, not served).
package com.google.firestore.v1;

import java.util.Map;

public final class MapValue {
    private final Map<String, Value> fields;

    public MapValue(Map<String, Value> fields) {
        this.fields = fields;
    }

    public Map<String, Value> getFieldsMap() {
        return fields;
    }

    public Value getFieldsOrDefault(String key, Value defaultValue) {
        Value value = fields.get(key);
        return value != null ? value : defaultValue;
    }

    public Value getFieldsOrThrow(String key) {
        Value value = fields.get(key);
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
