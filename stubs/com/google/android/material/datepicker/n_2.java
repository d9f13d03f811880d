// Stand-in: material datepicker internal that app.payment.SelectionClickListener (default mode, the year grid click) calls; the app creates none of these; members are the called ones only.
package com.google.android.material.datepicker;

/** A month of a year; b is the month (0-11). */
public class n_2 {
    public final int year;
    public final int b;

    public n_2(int year, int month) {
        this.year = year;
        this.b = month;
    }

    public static n_2 b(int year, int month) {
        return new n_2(year, month);
    }

    /** Compares by year, then month. */
    public int a(n_2 other) {
        return Integer.compare(year * 12 + b, other.year * 12 + other.b);
    }
}
