// Stand-in: material/viewpager2 internal (an accessibility command) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package accessibility

import android.view.View

interface OtpFragment {
    fun performAction(view: View): Boolean
}
