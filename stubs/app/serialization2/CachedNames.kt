// Stand-in: kotlinx.serialization internal (CachedNames, compactArray) that app.serialization.GeneratedDescriptor calls; the app creates none of these; members are the called ones only.
package app.serialization2

import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor that keeps its element names as a set. */
interface CachedNames {
    fun getUniqueElementNames(): Set<String>
}

/** The list as an array; an empty or absent list gives an empty array. */
fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) emptyArray() else toTypedArray()
