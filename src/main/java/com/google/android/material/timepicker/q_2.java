package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate. Mode 1 uses its own label resource and announces the minute. Every other
 * mode announces getHourForDisplay(), with the string picked by timeModel.format.
 */
public final class q_2 extends ClickActionDelegate {
    public final int e;
    public final TimeModel f;

    public q_2(Context context, TimeModel timeModel, int mode) {
        super(context, mode == 1 ? 2131952099 : 2131952097);
        this.e = mode;
        this.f = timeModel;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        TimeModel timeModel = this.f;
        switch (e) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // timeModel.format chooses which of two string resources wraps the value of getHourForDisplay().
                info.setContentDescription(host.getResources().getString(timeModel.format == 1 ? 2131952096 : 2131952098, String.valueOf(timeModel.getHourForDisplay())));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(host.getResources().getString(2131952100, String.valueOf(timeModel.minute)));
                return;
        }
    }
}
