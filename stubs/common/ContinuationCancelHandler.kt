// Stand-in: kotlinx.coroutines internal (awaitClose's close handler, kind 3) that storage.util.StorageUtil (awaitClose) calls; the app creates none of these elsewhere; members are the called ones only.
package common

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** On close, resumes the waiting awaitClose. */
class ContinuationCancelHandler(val cont: CancellableContinuation<Unit>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cont.resume(Unit)
    }
}
