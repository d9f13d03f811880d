// Stand-in: material datepicker internal that app.payment.SelectionClickListener (default mode, the year grid click) calls; the app creates none of these; members are the called ones only.
package com.google.android.material.datepicker;

/** The year grid adapter: the calendar it serves. */
public class y_2 {
    public datepicker.i_2 d;
}
