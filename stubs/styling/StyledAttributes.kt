// Stand-in: appcompat internal (TintTypedArray.obtainStyledAttributes) that ActionDelegate (resolveDrawableAttr) calls; the app creates none of these; members are the called ones only. It calls the served TintTypedArray.
package styling

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.TintTypedArray

object StyledAttributes {
    @JvmStatic
    fun obtain(context: Context, set: AttributeSet?, attrs: IntArray): TintTypedArray =
        TintTypedArray.obtainStyledAttributes(context, set, attrs)
}
