/*
 * Singleton serializer for kotlin.UInt; its descriptor is made once in the static block from that
 * serial name and r_2.a.
 */
package app.serialization2;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

public final class UIntSerializer implements W7.a_2 {
    public static final UIntSerializer INSTANCE;

    public static final o_2 descriptor;

    @Override // W7.a_2
    public void a(J0.a_2 encoder, Object obj) {
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(obj);
        throw null;
    }

    static {
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        descriptor = x_2.a("kotlin.UInt", r_2.a);
    }

    @Override // W7.a_2
    public X7.f_2 b() {
        // Each call returns the one static descriptor object.
        return descriptor;
    }
}
