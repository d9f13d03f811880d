/*
 * Double-tap listener for a TimePickerView. It returns true, consuming the tap, only when the
 * view's L is non-null, after updating L. Otherwise it returns false and leaves the tap unhandled.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class u_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public u_2(TimePickerView timePickerView) {
        super();
        this.a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        TimePickerView timePickerView = this.a;
        h_2 picker = timePickerView.L;
        if (picker == null) {
            return false;
        }
        picker.W0 = 1;
        picker.s0(picker.U0);
        picker.K0.d();
        return true;
    }
}
