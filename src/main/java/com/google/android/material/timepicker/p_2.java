/*
 * Text watcher whose kind, fixed at construction, selects the action. Kinds 0 and 1 parse the text
 * as an integer and write it into the host r_2's TimeModel. Any other kind passes the text through
 * TimeModel.a with "%02d" and puts the result on the host ChipTextInputComboView's label. The host
 * is stored as Object and cast per kind, so the kind must match the host type.
 */
package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import o4.A_2;

public final class p_2 extends A_2 {
    public final int a;
    public final Object b;

    public p_2(Object host, int kind) {
        super();
        this.a = kind;
        this.b = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object host = this.b;
        switch (a) {
            case 0:
                try {
                    if (TextUtils.isEmpty(editable)) {
                        ((r_2) host).b.e = 0;
                        return;
                    }
                    // Empty text stores 0 above. Non-numeric text throws here and is ignored, so
                    // the model keeps its value. The modulo reduces the number, e.g. 75 stores 15.
                    int parseInt = Integer.parseInt(editable.toString());
                    ((r_2) host).b.e = parseInt % 60;
                } catch (NumberFormatException unused) {
                }
                return;
            case 1:
                try {
                    if (TextUtils.isEmpty(editable)) {
                        ((r_2) host).b.c(0);
                        return;
                    }
                    // Unlike kind 0, the parsed value reaches c() without any modulo.
                    int parseInt = Integer.parseInt(editable.toString());
                    ((r_2) host).b.c(parseInt);
                } catch (NumberFormatException unused) {
                }
                return;
            default:
                boolean isEmpty = TextUtils.isEmpty(editable);
                ChipTextInputComboView chipTextInputComboView = (ChipTextInputComboView) host;
                if (isEmpty) {
                    chipTextInputComboView.a.setText(TimeModel.a(chipTextInputComboView.getResources(), "00", "%02d"));
                } else {
                    int i = ChipTextInputComboView.e;
                    String text = TimeModel.a(chipTextInputComboView.getResources(), editable, "%02d");
                    // When formatting the typed text gives nothing, the label falls back to the
                    // formatted "00", as it does for empty input.
                    if (TextUtils.isEmpty(text)) {
                        text = TimeModel.a(chipTextInputComboView.getResources(), "00", "%02d");
                    }
                    chipTextInputComboView.a.setText(text);
                }
                return;
        }
    }
}
