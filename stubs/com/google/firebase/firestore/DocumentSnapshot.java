// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore is not
// served): a copy of one document of the local document store (LocalDocumentStore) as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    /** A field path "a.b" reaches into map fields, as in Firestore. */
    public Object get(String field) {
        return fieldValue(field.split("\\."));
    }

    public Object get(FieldPath fieldPath) {
        return fieldValue(fieldPath.segments);
    }

    public <T> T get(String field, Class<T> valueType) {
        Object value = get(field);
        if (value instanceof Number && valueType != Number.class && Number.class.isAssignableFrom(valueType)) {
            Number number = (Number) value;
            if (valueType == Integer.class) return valueType.cast(number.intValue());
            if (valueType == Long.class) return valueType.cast(number.longValue());
            if (valueType == Double.class) return valueType.cast(number.doubleValue());
            if (valueType == Float.class) return valueType.cast(number.floatValue());
        }
        return typed(field, value, valueType);
    }

    public String getString(String field) {
        return typed(field, get(field), String.class);
    }

    /** Whether the document has the field (a path "a.b" reaches into map fields). */
    public boolean contains(String field) {
        return fieldValue(field.split("\\.")) != null;
    }

    private static <T> T typed(String field, Object value, Class<T> type) {
        if (value == null) return null;
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    private Object fieldValue(String[] segments) {
        if (data == null) return null;
        Object value = data;
        for (String part : segments) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
