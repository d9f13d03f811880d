package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/**
 * Accessibility delegate. Mode 1 uses its own label resource and announces field e. Every other
 * mode announces b(), with the string picked by timeModel.c.
 */
public final class q_2 extends a_2 {
    public final int e;
    public final TimeModel f;

    public q_2(Context context, TimeModel timeModel, int mode) {
        super(context, mode == 1 ? 2131952099 : 2131952097);
        this.e = mode;
        this.f = timeModel;
    }

    @Override
    public final void d(View host, W.k info) {
        TimeModel timeModel = this.f;
        switch (e) {
            case 0:
                super.d(host, info);
                // timeModel.c chooses which of two string resources wraps the value of b().
                info.k(host.getResources().getString(timeModel.c == 1 ? 2131952096 : 2131952098, String.valueOf(timeModel.b())));
                return;
            default:
                super.d(host, info);
                info.k(host.getResources().getString(2131952100, String.valueOf(timeModel.e)));
                return;
        }
    }
}
