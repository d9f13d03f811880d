// Stand-in: Firebase analytics connector internal that ActionDelegate (event receiver) logs through; the app creates none of these; members are the called ones only. Events go nowhere (analytics is not served).
package analytics

import android.os.Bundle

open class ConnectorImpl : AnalyticsConnector {
    open fun logEvent(origin: String, name: String, params: Bundle) {
    }
}
