/*
 * A shared element filter that returns the element when it is a DispatcherBase, otherwise null.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext

internal class TypeFilter private constructor(): Function1<CoroutineContext.Element, Any?>
{
    override fun invoke(element: CoroutineContext.Element): Any? = element as? DispatcherBase

    companion object
    {
        val CAST_FILTER = TypeFilter()
    }
}
