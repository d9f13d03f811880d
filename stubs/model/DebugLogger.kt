// Stand-in: Firebase Analytics measurement internal (one-entry bundle helper) that ActionDelegate (session start) calls; the app creates none of these; members are the called ones only.
package model

import android.os.Bundle

object DebugLogger {
    @JvmStatic
    fun bundleOf(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }
}
