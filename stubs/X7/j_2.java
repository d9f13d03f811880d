// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package X7;

import s2.h_2;

public final class j_2 {
    public static final h_2 c = new h_2("CLASS");
    public static final h_2 e = new h_2("OBJECT");
}
