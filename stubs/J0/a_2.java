// Stand-in: shrunk name used by two library internals: kotlinx.serialization / kotlin-stdlib Encoder (parameter type only) in the unreferenced app.serialization2 copies (UByteSerializer..., PluginGeneratedSerialDescriptor, NothingSerialDescriptor), and MaterialDatePicker.Builder in app.lesson.ui.DispatchRunnable (kinds 11, 17, 26); the app creates none of the former; members are the called ones only.
package J0;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.k;

/** MaterialDatePicker.Builder: f = selection, e = titleText, b = inputMode, d() = build(). */
public class a_2 {
    public final DateSelector<Long> selector;
    public long f;
    public CharSequence e;
    public int b;

    public a_2(DateSelector<Long> selector) {
        this.selector = selector;
    }

    public k d() {
        return new k(MaterialDatePicker.Builder.customDatePicker(selector)
                .setSelection(f).setTitleText(e).setInputMode(b).build());
    }
}
