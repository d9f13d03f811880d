/*
 * Context key for subtype elements layered over a base key; topmostKey unwraps nested ContextKey
 * bases down to the first plain key.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class ContextKey<B: CoroutineContext.Element, E: B>(
    @JvmField val baseKey: CoroutineContext.Key<B>,
    @JvmField val safeCast: (element: CoroutineContext.Element) -> E?
): CoroutineContext.Key<E>
{
    @JvmField
    val topmostKey: CoroutineContext.Key<*> = when (baseKey)
    {
        is ContextKey<*, *>->baseKey.topmostKey
        else->baseKey
    }
}
