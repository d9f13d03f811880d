/*
 * Implements a SerialDescriptor by copying the element names, descriptors, annotations and
 * optional flags out of a ClassSerialDescriptorBuilder at construction, then answering per-element
 * queries by index into those arrays. A name-to-index map backs getElementIndex, and a set of the
 * names serves the CachedNames interface. Equality depends on the serial name, the type parameters
 * and each element descriptor's name and kind, not on element names; the hash is computed once on
 * first use.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package app.serialization

import app.serialization2.CachedNames
import app.serialization2.compactArray
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * [SerialDescriptor] whose element data is taken from a [DescriptorBuilder].
 */
public class GeneratedDescriptor constructor(
    serialName: String,
    kind: SerialKind,
    elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, CachedNames {
    override val serialName: String = serialName
    override val kind: SerialKind = kind
    /**
     * Taken as given, not derived from the builder; equals and toString iterate from 0 until this
     * count, so it must not exceed the builder's element lists.
     */
    override val elementsCount: Int = elementsCount
    override val annotations: List<Annotation> = builder.annotations
    private val uniqueNames = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * Maps each name to its position; with duplicate names the later index wins because toMap
     * keeps the last pair, e.g. names [a, b, a] give a→2.
     */
    private val name2Index = elementNames.withIndex().map { it.value to it.index }.toMap()
    private val typeParameterDescriptors = typeParameters.compactArray()

    override fun getUniqueElementNames(): Set<String> = uniqueNames

    public override fun getElementName(index: Int): String = elementNames[index]
    /**
     * These getters index the arrays directly, so an index outside 0 until the array size throws
     * ArrayIndexOutOfBoundsException.
     */
    public override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    public override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    public override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    /**
     * Unknown names return CompositeDecoder.UNKNOWN_NAME instead of throwing, leaving the decoder
     * to decide how to treat the key.
     */
    public override fun getElementIndex(name: String): Int = name2Index[name] ?: CompositeDecoder.UNKNOWN_NAME
    /**
     * Computed on the first hashCode call and reused afterwards; nothing in this class reassigns
     * the fields it depends on after construction.
     */
    private val _hashCode: Int by lazy {
        hashCodeImpl(typeParameterDescriptors)
    }

    /**
     * Shallow structural comparison: nested element descriptors are matched only by serialName and
     * kind, not recursively, and element names, annotations and optional flags are ignored.
     */
    override fun equals(other: Any?): Boolean = this === other || other is GeneratedDescriptor &&
            serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all {
                getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                        getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            }

    override fun hashCode(): Int = _hashCode

    /**
     * Lists each element as name: serial name, e.g. a descriptor Point with elements x and y of
     * kotlin.Int prints Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(
        prefix = "$serialName(",
        postfix = ")",
        separator = ", "
    ) { i ->
        "${getElementName(i)}: ${getElementDescriptor(i).serialName}"
    }
}
