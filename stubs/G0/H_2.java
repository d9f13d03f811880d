// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package G0;

public final class H_2 {
    public final Object owner;
    public final int kind;

    public H_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Object invoke(Object item) {
        if (owner instanceof X7.f_2 && item instanceof Integer) {
            X7.f_2 descriptor = (X7.f_2) owner;
            int index = (Integer) item;
            return descriptor.d(index) + ": " + descriptor.f(index).a();
        }
        return item;
    }
}
