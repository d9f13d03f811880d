// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package q7;

import java.util.Collections;
import java.util.Map;

public final class r_2 {
    public static final Map a = Collections.emptyMap();
}
