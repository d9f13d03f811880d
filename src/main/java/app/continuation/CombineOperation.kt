/*
 * Two shared fold operations over coroutine context elements: PLUS adds each element onto the
 * accumulated context, while BOOLEAN_FOLD casts each element and passes the Boolean accumulator
 * through unchanged.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext

internal class CombineOperation private constructor(private val kind: Int): (Any?, Any?) -> Any?
{
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind)
    {
        0->(acc as CoroutineContext).plus(element as CoroutineContext.Element)
        1->
        {
            val bool = acc as Boolean
            element as CoroutineContext.Element
            bool
        }
        else->(acc as CoroutineContext).plus(element as CoroutineContext.Element)
    }

    companion object
    {
        val PLUS = CombineOperation(0)
        val BOOLEAN_FOLD = CombineOperation(1)
    }
}
