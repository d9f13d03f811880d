// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package W7;

public interface a_2 {
    void a(J0.a_2 encoder, Object value);

    X7.f_2 b();
}
