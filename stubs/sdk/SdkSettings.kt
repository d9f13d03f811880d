// Stand-in: Facebook SDK internal (FacebookSdk.getGraphApiVersion) that ActionDelegate (kind 2, dialog URI) calls; the app creates none of these; members are the called ones only. It calls the served facebook-core.
package sdk

import com.facebook.FacebookSdk

object SdkSettings {
    @JvmStatic
    fun graphVersion(): String = FacebookSdk.getGraphApiVersion()
}
