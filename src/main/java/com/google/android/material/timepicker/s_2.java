/*
 * Forwards a toggle-group check change to the model's d(). One specific button id maps to 1 and
 * any other checked id to 0. The kind chooses the host: 0 is a TimePickerView (through its J
 * handler, if set), and any other kind is an r_2.
 */
package com.google.android.material.timepicker;

public final class s_2 {
    public final int a;
    public final Object b;

    public s_2(Object host, int kind) {
        this.a = kind;
        this.b = host;
    }

    public final void a(int checkedId, boolean isChecked) {
        int pm = 0;
        Object host = this.b;
        switch (a) {
            case 0:
                TimePickerView view = (TimePickerView) host;
                // In both kinds an uncheck event does nothing; only the newly checked button
                // triggers d().
                if (!isChecked) {
                    int i = TimePickerView.M;
                    view.getClass();
                } else {
                    m_2 handler = view.J;
                    if (handler != null) {
                        if (checkedId == 2131296961) {
                            pm = 1;
                        }
                        handler.b.d(pm);
                    }
                }
                return;
            default:
                r_2 controller = (r_2) host;
                controller.getClass();
                if (isChecked) {
                    if (checkedId == 2131296961) {
                        pm = 1;
                    }
                    controller.b.d(pm);
                }
                return;
        }
    }
}
