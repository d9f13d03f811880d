// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package q7;

public final class i_2 {
    public static String g0(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(transform instanceof G0.H_2 ? ((G0.H_2) transform).invoke(item) : item);
        }
        return builder.append(postfix).toString();
    }
}
