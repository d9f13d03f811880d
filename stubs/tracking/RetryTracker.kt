// Stand-in: Facebook SDK internal (ANR detector runnable) that diagnostics.AnrWatchdog holds; the app creates none of these; members are the called ones only.
package tracking

class RetryTracker(private val kind: Int) : Runnable {
    override fun run() {}
}
