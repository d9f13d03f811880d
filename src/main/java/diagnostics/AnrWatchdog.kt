/*
 * Checks, on each call, whether the app's own process is listed as not responding, and if so saves
 * the main thread's stack trace as an InstrumentData report. checkForAnr compares against this
 * process's appUid. It remembers the last saved trace in lastTrace, so an unchanged trace is not
 * saved twice in a row.
 */
package diagnostics

import android.app.ActivityManager
import android.os.Looper
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import tracking.RetryTracker
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrWatchdog {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    val appUid = android.os.Process.myUid()
    @JvmField
    val sendLimiter = RetryTracker(5)
    @JvmField
    var lastTrace = ""

    @JvmStatic
    fun checkForAnr(manager: ActivityManager) {
        // Skipped entirely while CrashShieldHandler marks this object as crashing. Any Throwable
        // below goes to handleThrowable instead of propagating.
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) return
        try {
            // A null list means no process is in an error state, so there is nothing to check.
            val processes = manager.processesInErrorState ?: return
            for (proc in processes) {
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && proc.uid == appUid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    // Each frame becomes one string in a JSON array. The serialised text is what
                    // gets compared with lastTrace.
                    val traceJson = JSONArray().apply {
                        mainThread.stackTrace.forEach { put(it.toString()) }
                    }.toString()
                    // Only report a main-thread trace that differs from the last reported one
                    if (traceJson != lastTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastTrace = traceJson
                        InstrumentData.Builder.build(proc.shortMsg, traceJson).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrWatchdog::class.java)
        }
    }
}
