package diagnostics

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/**
 * Mode 0 is skipped while ANRHandler is marked crashing, and its non-JSON failures go to
 * CrashShieldHandler. Any other mode catches only JSONException.
 */
class ReportCallback(
    @JvmField val mode: Int,
    @JvmField val reports: List<InstrumentData>
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (mode) {
            0 -> {
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        try {
                            // Reports are deleted only for an error-free response whose body has
                            // success true. A null body, false, or an error keeps them on disk.
                            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                                reports.forEach { it.clear() }
                            }
                        } catch (e: JSONException) {
                            // An unreadable response leaves the reports in place
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
            }
            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        reports.forEach { it.clear() }
                    }
                } catch (e: JSONException) {
                    // An unreadable response leaves the reports in place
                }
            }
        }
    }
}
