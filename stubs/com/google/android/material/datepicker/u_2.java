// Stand-in: material datepicker internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 11, 17, 26) creates: the single-date selector handed to the picker builder (J0.a_2); members are the called ones only.
package com.google.android.material.datepicker;

/** The served SingleDateSelector under the shrunk name. */
public class u_2 extends SingleDateSelector {
}
