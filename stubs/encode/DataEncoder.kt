// Stand-in: Glide internal (Encoder: stream encoder) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package encode

import java.io.File

interface DataEncoder {
    fun writeStreamToFile(data: Any?, file: File, options: EncodeOptions): Boolean
}
