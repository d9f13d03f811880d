// Stand-in: material datepicker internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 11, 17, 26) uses: the MaterialDatePicker built by J0.a_2.d(), with its positive/negative listener sets D0/E0 and r0(fm, tag) = show; members are the called ones only.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;

/** Holds the served MaterialDatePicker; the listeners gathered in D0/E0 are added to it when shown. */
public final class k {
    public final MaterialDatePicker<Long> picker;
    /** onPositiveButtonClickListeners. */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super Long>> D0 = new LinkedHashSet<>();
    /** onNegativeButtonClickListeners. */
    public final LinkedHashSet<View.OnClickListener> E0 = new LinkedHashSet<>();

    public k(MaterialDatePicker<Long> picker) {
        this.picker = picker;
    }

    /** DialogFragment.show(manager, tag). */
    public void r0(FragmentManager manager, String tag) {
        for (MaterialPickerOnPositiveButtonClickListener<? super Long> listener : D0) {
            picker.addOnPositiveButtonClickListener(listener);
        }
        for (View.OnClickListener listener : E0) {
            picker.addOnNegativeButtonClickListener(listener);
        }
        picker.show(manager, tag);
    }
}
