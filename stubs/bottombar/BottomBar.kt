// Stand-in: material internal (BaseTransientBottomBar.dispatchDismiss, protected there) that ActionDelegate (hideView) calls; the app creates none of these; members are the called ones only.
package bottombar

open class BottomBar {
    open fun dispatchDismiss(event: Int) {
    }
}
