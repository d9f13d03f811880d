// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore is not
// served): a copy of one document of the local document store as it was when read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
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

    public Map<String, Object> getData() {
        return data;
    }

    public boolean contains(String field) {
        return fieldValue(field) != null || (data != null && data.containsKey(field));
    }

    public Object get(String field) {
        return fieldValue(field);
    }

    public <T> T get(String field, Class<T> valueType) {
        Object value = fieldValue(field);
        if (value == null) return null;
        if (valueType == Integer.class && value instanceof Number) {
            return valueType.cast(((Number) value).intValue());
        }
        if (valueType == Long.class && value instanceof Number) {
            return valueType.cast(((Number) value).longValue());
        }
        if (valueType == Double.class && value instanceof Number) {
            return valueType.cast(((Number) value).doubleValue());
        }
        if (valueType == Float.class && value instanceof Number) {
            return valueType.cast(((Number) value).floatValue());
        }
        return typed(field, value, valueType);
    }

    public String getString(String field) {
        return typed(field, fieldValue(field), String.class);
    }

    public Long getLong(String field) {
        Number number = typed(field, fieldValue(field), Number.class);
        return number == null ? null : number.longValue();
    }

    public Double getDouble(String field) {
        Number number = typed(field, fieldValue(field), Number.class);
        return number == null ? null : number.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, fieldValue(field), Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, fieldValue(field), Timestamp.class);
    }

    public Date getDate(String field) {
        Timestamp timestamp = getTimestamp(field);
        return timestamp == null ? null : timestamp.toDate();
    }

    private static <T> T typed(String field, Object value, Class<T> type) {
        if (value == null) return null;
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    /** A field path "a.b" reaches into map fields, as in Firestore. */
    private Object fieldValue(String field) {
        if (data == null) return null;
        if (data.containsKey(field)) return data.get(field);
        Object value = data;
        for (String part : field.split("\\.")) {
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
