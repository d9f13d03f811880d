// Stand-in: Crashlytics internal (analytics event receiver) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package events

import android.os.Bundle

interface EventReceiver {
    fun logEvent(bundle: Bundle)
}
