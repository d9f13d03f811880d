// Stand-in: kotlinx.serialization internals (ClassSerialDescriptorBuilder's internal lists, hashCodeImpl, ClassReference simple name) that app.serialization GeneratedDescriptor/ContextDescriptor call; the app creates none of these; members are the called ones only.
package app.serialization

import kotlin.jvm.internal.ClassReference
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

@Suppress("UNCHECKED_CAST")
private fun <T> ClassSerialDescriptorBuilder.internalList(field: String): List<T> =
    ClassSerialDescriptorBuilder::class.java.getDeclaredField(field)
        .apply { isAccessible = true }.get(this) as List<T>

/** The builder's element names, in the order they were added. */
internal val ClassSerialDescriptorBuilder.elementNames: List<String>
    get() = internalList("elementNames")

internal val ClassSerialDescriptorBuilder.elementDescriptors: List<SerialDescriptor>
    get() = internalList("elementDescriptors")

internal val ClassSerialDescriptorBuilder.elementAnnotations: List<List<Annotation>>
    get() = internalList("elementAnnotations")

/** The builder's optional flag of each element. */
internal val ClassSerialDescriptorBuilder.elementOptional: List<Boolean>
    get() = internalList("elementOptionality")

/** Hash of the name, the type parameters and each element's name and kind. */
internal fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    val elements = (0 until elementsCount).map { getElementDescriptor(it) }
    result = 31 * result + elements.map { it.serialName }.hashCode()
    result = 31 * result + elements.map { it.kind }.hashCode()
    return result
}

/** The class's simple name. */
internal fun ClassReference.b(): String? = simpleName
