// Stand-in: Facebook SDK internal (Utility.buildUri, ServerProtocol.getDialogAuthority) that ActionDelegate (kind 2, dialog URI) calls; the app creates none of these; members are the called ones only. They call the served facebook-core.
package sharing

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

object UriHelper {
    @JvmStatic
    fun buildUri(authority: String?, path: String?, parameters: Bundle?): Uri = Utility.buildUri(authority, path, parameters)

    @JvmStatic
    fun dialogAuthority(): String = ServerProtocol.getDialogAuthority()
}
