// Stand-in: ViewPager2 internal (its accessibility provider; pager is the ViewPager2) that ActionDelegate (performAction) and StorageUtil read; the app creates none of these; members are the called ones only.
package binding

import androidx.viewpager2.widget.ViewPager2

open class FragmentLayoutBinding {
    @JvmField
    var pager: ViewPager2? = null
}
