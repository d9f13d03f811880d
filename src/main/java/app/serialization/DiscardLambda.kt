/*
 * Shared no-op descriptor-builder callback: invoking it adds nothing to the builder and returns
 * Unit.
 */
package app.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder

internal object DiscardLambda : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) = Unit
}
