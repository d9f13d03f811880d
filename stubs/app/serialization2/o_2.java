// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package app.serialization2;

import s2.h_2;

public class o_2 implements X7.f_2 {
    public static final h_2 PRIMITIVE = new h_2("PRIMITIVE");
    public final String serialName;
    public final W7.a_2 primitiveSerializer;

    public o_2(String serialName, W7.a_2 primitiveSerializer) {
        this.serialName = serialName;
        this.primitiveSerializer = primitiveSerializer;
    }

    @Override
    public String a() {
        return serialName;
    }

    @Override
    public h_2 b() {
        return PRIMITIVE;
    }

    @Override
    public int c() {
        return 1;
    }

    @Override
    public String d(int index) {
        return String.valueOf(index);
    }

    @Override
    public X7.f_2 f(int index) {
        return primitiveSerializer.b();
    }

    @Override
    public boolean g(int index) {
        return false;
    }
}
