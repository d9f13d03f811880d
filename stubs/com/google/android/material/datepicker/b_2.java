// Stand-in: material datepicker internal that app.payment.SelectionClickListener (default mode, the year grid click) calls; the app creates none of these; members are the called ones only.
package com.google.android.material.datepicker;

/** The calendar constraints: first (a) and last (b) month allowed. */
public class b_2 {
    public n_2 a;
    public n_2 b;
}
