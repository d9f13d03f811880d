/*
 * Pairs a result value with the callback to run on cancellation.
 */
package app.continuation

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
