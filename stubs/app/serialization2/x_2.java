// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package app.serialization2;

public final class x_2 {
    public static o_2 a(String serialName, W7.a_2 primitiveSerializer) {
        return new o_2(serialName, primitiveSerializer);
    }
}
