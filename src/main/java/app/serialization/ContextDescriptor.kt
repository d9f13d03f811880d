/*
 * Wraps a GeneratedDescriptor and forwards every structural query (kind, elements, annotations,
 * nullability) to it unchanged. Only the serial name, equality and hash differ, so descriptors
 * built from the same original but with different KClass values stay distinct.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package app.serialization

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

internal class ContextDescriptor(
    private val original: GeneratedDescriptor,
    private val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * Computed once at construction as the original name followed by a KClass-derived part in
     * angle brackets. The cast requires kClass to be a ClassReference, otherwise construction
     * throws ClassCastException.
     */
    override val serialName: String = "${original.serialName}<${(kClass as ClassReference).b()}>"

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = original.annotations

    override val isNullable: Boolean
        get() = original.isNullable

    override fun equals(other: Any?): Boolean {
        // Only another ContextDescriptor can be equal, and only when both the wrapped descriptor
        // and the KClass match.
        val otherDescriptor = other as? ContextDescriptor ?: return false
        return original == otherDescriptor.original &&
                otherDescriptor.kClass == kClass
    }

    /**
     * Agrees with equals: equal instances share kClass and an equal original, and
     * GeneratedDescriptor equality includes serialName, so the derived serialName used here
     * matches too.
     */
    override fun hashCode(): Int = (31 * kClass.hashCode()) + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
