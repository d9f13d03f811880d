// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package app.serialization2;

public final class t implements W7.a_2 {
    public static final t a = new t();

    @Override
    public void a(J0.a_2 encoder, Object value) {
    }

    @Override
    public X7.f_2 b() {
        return x_2.a("kotlin.ULong.primitive", null);
    }
}
