/*
 * Base coroutine dispatcher: it is found in a context under ContinuationInterceptor, wraps each
 * continuation so a resume either runs inline or goes through dispatch, and leaves it to
 * subclasses, via scheduleTask, to decide where a dispatched resume runs. The file-level
 * suppression gives access to the internal hexAddress extension used by toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import kotlinx.coroutines.hexAddress

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class DispatcherBase : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    companion object {
        /**
         * Companion key whose base key is ContinuationInterceptor; its cast yields an element only
         * when that element is a DispatcherBase.
         */
        @JvmField
        internal val key = ContextKey(ContinuationInterceptor) { element -> element as? DispatcherBase }
    }

    // a context key matches when it is this element's own key or has it as its base key
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextKey<*, *>) {
            // Inside the class, this.key resolves to the element's own key,
            // ContinuationInterceptor, not to the companion key.
            val ownKey = this.key
            if ((ownKey === key || key.baseKey === ownKey) && key.safeCast(this) != null) {
                return EmptyCoroutineContext
            }
        } else if (ContinuationInterceptor === key) {
            return EmptyCoroutineContext
        }
        return this
    }

    public open fun dispatch(context: CoroutineContext, block: Runnable): Unit = scheduleTask(context, block)

    /**
     * Only DirectDispatcher instances resume inline; every other subclass routes each resume
     * through dispatch.
     */
    public open fun isDispatchNeeded(): Boolean = this !is DirectDispatcher

    @Suppress("UNCHECKED_CAST")
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextKey<*, *>) {
            val ownKey = this.key
            if (ownKey === key || key.baseKey === ownKey) {
                val element = key.safeCast(this)
                if (element is CoroutineContext.Element) {
                    return element as E
                }
            }
            return null
        }
        // A plain key other than ContinuationInterceptor finds nothing in this element.
        return if (ContinuationInterceptor === key) this as E else null
    }

    // Resumes the continuation through dispatch when this dispatcher asks for it.
    public override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext get() = continuation.context
            // When dispatch is needed, the resume is wrapped in a Runnable, so the continuation
            // resumes only when scheduleTask actually runs that block.
            override fun resumeWith(result: Result<T>) =
                if (isDispatchNeeded()) dispatch(context, Runnable { continuation.resumeWith(result) })
                else continuation.resumeWith(result)
        }

    abstract fun scheduleTask(context: CoroutineContext, block: Runnable)
    public override fun toString(): String = javaClass.simpleName + "@" + hexAddress
}
