// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package app.serialization2;

import java.util.concurrent.Callable;

public final class y_2 implements Callable {
    public final Object owner;
    public final int kind;

    public y_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return ((X7.f_2) owner).a().hashCode();
            case 1:
                return new W7.a_2[0];
            default:
                return new X7.f_2[0];
        }
    }
}
