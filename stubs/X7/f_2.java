// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package X7;

public interface f_2 {
    String a();

    s2.h_2 b();

    int c();

    String d(int index);

    f_2 f(int index);

    boolean g(int index);
}
