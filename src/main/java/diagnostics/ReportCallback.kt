package diagnostics

import crash.CrashReporter
import network.DownloadProgress
import network.ServerResponse
import org.json.JSONException
import reports.ReportEntry
import support.DefaultTask

/**
 * Mode 0 is skipped while ReportSender is suppressed, and its non-JSON failures go to
 * CrashReporter. Any other mode catches only JSONException.
 */
class ReportCallback(
    @JvmField val mode: Int,
    @JvmField val reports: List<ReportEntry>
) : DownloadProgress {
    override fun onResponse(response: ServerResponse) {
        when (mode) {
            0 -> {
                if (!CrashReporter.isSuppressed(ReportSender::class.java)) {
                    try {
                        try {
                            // Reports are deleted only for an error-free response whose body has
                            // success true. A null body, false, or an error keeps them on disk.
                            if (response.error == null && response.body?.getBoolean("success") == true) {
                                reports.forEach { DefaultTask.deleteReport(it.name) }
                            }
                        } catch (e: JSONException) {
                            // An unreadable response leaves the reports in place
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handle(e, ReportSender::class.java)
                    }
                }
            }
            else -> {
                try {
                    if (response.error == null && response.body?.getBoolean("success") == true) {
                        reports.forEach { DefaultTask.deleteReport(it.name) }
                    }
                } catch (e: JSONException) {
                    // An unreadable response leaves the reports in place
                }
            }
        }
    }
}
