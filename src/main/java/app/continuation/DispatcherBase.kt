package app.continuation

import t7.a_2
import t7.g_2
import t7.h_2
import t7.i_2
import t7.j_2
import t7.k
import t7.l_2

public abstract class DispatcherBase : a_2(g_2.a), h_2 {
    companion object {
        @JvmField
        public val key = ContextKey(g_2.a) { element -> element as? DispatcherBase }
    }

    // a context key matches when it is this element's own key or has it as its base key
    public final override fun minusKey(key: j_2): k {
        if (key is ContextKey<*, *>) {
            val ownKey = this.a
            // The key must match and safeCast must accept this element; only then is the key
            // removed.
            if ((ownKey === key || key.baseKey === ownKey) && key.safeCast(this) != null) {
                return l_2.a
            }
        } else if (g_2.a === key) {
            return l_2.a
        }
        return this
    }

    public open fun dispatch(context: k, block: Runnable): Unit = scheduleTask(context, block)

    /**
     * Only DirectDispatcher skips dispatch; every other subclass reports that dispatch is needed.
     */
    public open fun isDispatchNeeded(): Boolean = this !is DirectDispatcher

    public final override fun get(key: j_2): i_2? {
        if (key is ContextKey<*, *>) {
            val ownKey = this.a
            if (ownKey === key || key.baseKey === ownKey) {
                // Matching keys are not enough, because safeCast can still reject this element and
                // make the result null.
                val element = key.safeCast(this)
                if (element is i_2) {
                    return element
                }
            }
            return null
        }
        return if (g_2.a === key) this else null
    }

    abstract fun scheduleTask(context: k, block: Runnable)
    public override fun toString(): String = javaClass.simpleName + "@" + DebugStrings.hexAddress(this)
}
