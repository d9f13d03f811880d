// Stand-in: kotlinx.serialization / kotlin-stdlib internal under the shrunk name the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor) use; the app creates none of these; members are the called ones only.
package J0;

public interface a_2 {
}
