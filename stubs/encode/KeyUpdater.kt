// Stand-in: Glide internal (Option.CacheKeyUpdater) that ActionDelegate (kind 21) implements; the app creates none of these; members are the called ones only.
package encode

import java.security.MessageDigest

interface KeyUpdater {
    fun updateDigest(key: ByteArray, value: Any?, digest: MessageDigest)
}
