// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package A2;

import java.util.concurrent.Callable;

public final class i_2 {
    public static p7.d_2 s0(p7.e_2 mode, final Callable initializer) {
        return new p7.d_2() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object getValue() {
                if (!done) {
                    try {
                        value = initializer.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    done = true;
                }
                return value;
            }
        };
    }
}
