// Stand-in for com.google.firestore.v1.Value (Firestore's protobuf value, not served).
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;

public final class Value {
    private final MapValue mapValue;
    private final String stringValue;
    private final Timestamp timestampValue;

    public Value(MapValue mapValue, String stringValue, Timestamp timestampValue) {
        this.mapValue = mapValue;
        this.stringValue = stringValue;
        this.timestampValue = timestampValue;
    }

    public MapValue getMapValue() {
        return mapValue != null ? mapValue : new MapValue(new java.util.HashMap<>());
    }

    public String getStringValue() {
        return stringValue != null ? stringValue : "";
    }

    public Timestamp getTimestampValue() {
        return timestampValue != null ? timestampValue : new Timestamp(0L, 0);
    }
}
