// Stand-in: BottomSheetBehavior names that app.quotes.TaskRunnable (kind 7) calls; members are the called ones only.
package com.google.android.material.bottomsheet

import androidx.customview.widget.ViewDragHelper

/** BottomSheetBehavior.viewDragHelper. */
val BottomSheetBehavior<*>.Y: ViewDragHelper? get() = viewDragHelper

/** BottomSheetBehavior.state. */
val BottomSheetBehavior<*>.X: Int get() = state

/** BottomSheetBehavior.setStateInternal. */
fun BottomSheetBehavior<*>.N(state: Int) = setStateInternal(state)

/** ViewDragHelper.continueSettling(true). */
fun ViewDragHelper.g(): Boolean = continueSettling(true)
