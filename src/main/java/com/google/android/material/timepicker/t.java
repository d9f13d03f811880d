/*
 * Click listener that reads an Integer tag from the clicked view and forwards it. Kind 0 sends it
 * to the TimePickerView's K listener when that is set; other kinds send it to r_2.c().
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class t implements View.OnClickListener {
    public final int a;
    public final Object b;

    public t(Object host, int kind) {
        this.a = kind;
        this.b = host;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                w_2 listener = ((TimePickerView) b).K;
                if (listener != null) {
                    listener.c((Integer) view.getTag(2131297304));
                }
                return;
            default:
                // Every view using this listener must carry that tag, as r_2's constructor sets.
                int intValue = (Integer) view.getTag(2131297304);
                ((r_2) b).c(intValue);
                return;
        }
    }
}
