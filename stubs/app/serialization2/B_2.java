// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package app.serialization2;

public abstract class B_2 {
    public final W7.a_2 primitiveSerializer;

    public B_2(W7.a_2 primitiveSerializer) {
        this.primitiveSerializer = primitiveSerializer;
    }

    public abstract int c(Object value);

    public abstract void d(J0.a_2 encoder, Object value, int size);
}
