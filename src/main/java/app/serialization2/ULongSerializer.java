/*
 * Singleton serializer for kotlin.ULong; the static block creates its descriptor once, from that
 * serial name and t.a.
 */
package app.serialization2;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

public final class ULongSerializer implements W7.a_2 {
    public static final ULongSerializer INSTANCE;

    public static final o_2 descriptor;

    @Override // W7.a_2
    public void a(J0.a_2 encoder, Object obj) {
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(obj);
        throw null;
    }

    static {
        ULongSerializer uLongSerializer = new ULongSerializer();
        INSTANCE = uLongSerializer;
        descriptor = x_2.a("kotlin.ULong", t.a);
    }

    @Override // W7.a_2
    public X7.f_2 b() {
        // Each call hands back the same static descriptor object.
        return descriptor;
    }
}
