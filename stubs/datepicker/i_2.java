// Stand-in: material datepicker internal that app.payment.SelectionClickListener (default mode, the year grid click) calls; the app creates none of these; members are the called ones only.
package datepicker;

import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.n_2;

/** The calendar: its constraints (q0), its current month (r0) and its selector (1 day, 2 year). */
public class i_2 {
    public b_2 q0;
    public n_2 r0;
    public int selector;

    public void l0(n_2 month) {
        this.r0 = month;
    }

    public void m0(int selector) {
        this.selector = selector;
    }
}
