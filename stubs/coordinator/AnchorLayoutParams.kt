// CoordinatorLayout.LayoutParams under the name ActionDelegate (kind 8) imports; the class is the served one.
package coordinator

typealias AnchorLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
