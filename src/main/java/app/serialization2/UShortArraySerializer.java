/*
 * Singleton array serializer that gives UShortSerializer.INSTANCE to the B_2 superclass as its
 * primitive serializer.
 */
package app.serialization2;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

public final class UShortArraySerializer extends B_2 {
    public static final UShortArraySerializer INSTANCE;

    public UShortArraySerializer(W7.a_2 primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public int c(Object value) {
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(value);
        throw null;
    }

    @Override
    public void d(J0.a_2 encoder, Object value, int size) {
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(value);
        throw null;
    }

    static {
        // Reading UShortSerializer.INSTANCE initializes that class first, so its instance exists
        // before this INSTANCE is set.
        UShortArraySerializer uShortArraySerializer = new UShortArraySerializer(UShortSerializer.INSTANCE);
        INSTANCE = uShortArraySerializer;
    }
}
