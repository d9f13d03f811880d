package app.continuation

import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that needs no dispatch: each block runs at once on the calling thread.
 */
internal object DirectDispatcher : DispatcherBase() {
    override fun scheduleTask(context: CoroutineContext, block: Runnable) = block.run()
}
