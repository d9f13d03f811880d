/*
 * Binds a text-entry time layout to a shared TimeModel. The constructor finds two
 * ChipTextInputComboViews (e and f), tags them, and attaches input filters, the p_2 watchers, an
 * o_2 key listener and q_2 accessibility delegates, then renders the model through f(). Typing
 * flows back through the watchers into the model. Clicks go through t into c(), and the optional
 * toggle group goes through s_2 into the model's d(). a() shows the layout, e() hides it, and b()
 * re-renders it from the model.
 */
package com.google.android.material.timepicker;

import V.U_2;

import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Locale;

import o4.B_2;

public final class r_2 implements w_2, n_2 {
    public final ChipTextInputComboView f;
    /**
     * Kind-1 watcher on s; it hands the parsed number to the model's c().
     */
    public final p_2 d;
    public final EditText s;
    /**
     * Kind-0 watcher on t; it stores the parsed number modulo 60 in the model's e.
     */
    public final p_2 c;
    public final ChipTextInputComboView e;
    public final EditText t;
    public MaterialButtonToggleGroup u;
    public final TimeModel b;
    public final LinearLayout a;

    public r_2(LinearLayout linearLayout, TimeModel timeModel) {
        this.c = new p_2(this, 0);
        this.d = new p_2(this, 1);
        this.a = linearLayout;
        this.b = timeModel;
        Resources resources = linearLayout.getResources();
        ChipTextInputComboView chipTextInputComboView = (ChipTextInputComboView) linearLayout.findViewById(2131296966);
        this.e = chipTextInputComboView;
        ChipTextInputComboView chipTextInputComboView2 = (ChipTextInputComboView) linearLayout.findViewById(2131296963);
        this.f = chipTextInputComboView2;
        TextView textView = (TextView) chipTextInputComboView.findViewById(2131296965);
        TextView textView2 = (TextView) chipTextInputComboView2.findViewById(2131296965);
        textView.setText(resources.getString(2131952112));
        textView2.setText(resources.getString(2131952111));
        int i = 0;
        // t reads these tags on click and c() compares them, with 12 checking e and 10 checking f,
        // so both sides must change together.
        chipTextInputComboView.setTag(2131297304, 12);
        chipTextInputComboView2.setTag(2131297304, 10);
        // The toggle group is set up only when the model's c is 0; otherwise u stays null and g()
        // returns at once.
        if (timeModel.c == 0) {
            MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) linearLayout.findViewById(2131296962);
            this.u = materialButtonToggleGroup;
            s_2 buttonToggleListener = new s_2(this, 1);
            materialButtonToggleGroup.c.add(buttonToggleListener);
            materialButtonToggleGroup.setVisibility(0);
            g();
        }
        t chipClickListener = new t(this, 1);
        chipTextInputComboView2.setOnClickListener(chipClickListener);
        chipTextInputComboView.setOnClickListener(chipClickListener);
        TextView textView3 = chipTextInputComboView2.c;
        InputFilter[] filters = textView3.getFilters();
        // Copying into an array one slot longer appends the model's filter after the view's
        // existing filters instead of replacing them; f gets the model's b and e gets its a.
        InputFilter[] inputFilterArr = (InputFilter[])Arrays.copyOf(filters, filters.length + 1);
        inputFilterArr[filters.length] = timeModel.b;
        textView3.setFilters(inputFilterArr);
        TextView textView4 = chipTextInputComboView.c;
        InputFilter[] filters2 = textView4.getFilters();
        InputFilter[] inputFilterArr2 = (InputFilter[])Arrays.copyOf(filters2, filters2.length + 1);
        inputFilterArr2[filters2.length] = timeModel.a;
        textView4.setFilters(inputFilterArr2);
        TextInputLayout textInputLayout = chipTextInputComboView2.b;
        this.s = textInputLayout.getEditText();
        TextInputLayout textInputLayout2 = chipTextInputComboView.b;
        this.t = textInputLayout2.getEditText();
        o_2 textInputKeyListener = new o_2(chipTextInputComboView2, chipTextInputComboView, timeModel);
        // i is still 0 here, so f's label gets the mode-0 delegate and e's label gets the mode-1
        // one.
        q_2 accessibilityDelegate = new q_2(linearLayout.getContext(), timeModel, i);
        U_2.o(chipTextInputComboView2.a, accessibilityDelegate);
        q_2 accessibilityDelegate2 = new q_2(linearLayout.getContext(), timeModel, 1);
        U_2.o(chipTextInputComboView.a, accessibilityDelegate2);
        // The watchers are attached before f(timeModel) runs, because f() removes and re-adds them
        // around its own text updates.
        this.s.addTextChangedListener(this.d);
        this.t.addTextChangedListener(this.c);
        f(timeModel);
        EditText editText = textInputLayout.getEditText();
        EditText editText2 = textInputLayout2.getEditText();
        editText.setImeOptions(268435461);
        editText2.setImeOptions(268435462);
        // Only the first field gets the editor-action listener; both fields get the key listener.
        editText.setOnEditorActionListener(textInputKeyListener);
        editText.setOnKeyListener(textInputKeyListener);
        editText2.setOnKeyListener(textInputKeyListener);
    }

    @Override
    public final void a() {
        this.a.setVisibility(0);
        // Re-selecting the stored value each time the layout is shown keeps the chip checks and
        // the toggle group in step with the model.
        c(this.b.f);
    }

    @Override
    public final void b() {
        f(this.b);
    }

    @Override
    public final void c(int i) {
        TimeModel timeModel = this.b;
        timeModel.f = i;
        // Any value other than 12 or 10 leaves both chips unchecked.
        boolean z = i == 12;
        ChipTextInputComboView chipTextInputComboView = this.e;
        chipTextInputComboView.setChecked(z);
        boolean z2 = i == 10;
        ChipTextInputComboView chipTextInputComboView2 = this.f;
        chipTextInputComboView2.setChecked(z2);
        g();
    }

    /**
     * Applies the same checked states as c() but does not write the model or touch the toggle
     * group.
     */
    public final void d() {
        TimeModel timeModel = this.b;
        boolean z = timeModel.f == 12;
        ChipTextInputComboView chipTextInputComboView = this.e;
        chipTextInputComboView.setChecked(z);
        boolean z2 = timeModel.f == 10;
        ChipTextInputComboView chipTextInputComboView2 = this.f;
        chipTextInputComboView2.setChecked(z2);
    }

    @Override
    public final void e() {
        View focusedChild = this.a.getFocusedChild();
        if (focusedChild != null) {
            B_2.i(focusedChild, false);
        }
        this.a.setVisibility(8);
    }

    public final void f(TimeModel timeModel) {
        TextView textView = this.s;
        p_2 hourWatcher = this.d;
        // Both watchers are detached while re-rendering, so the code's own text changes do not
        // feed back into the model through p_2. Each view's own watcher d is likewise detached
        // around its setText.
        textView.removeTextChangedListener(hourWatcher);
        TextView textView2 = this.t;
        p_2 minuteWatcher = this.c;
        textView2.removeTextChangedListener(minuteWatcher);
        Locale locale = this.a.getResources().getConfiguration().locale;
        // Values are formatted as two digits in the layout's locale, e.g. 7 becomes "07", and are
        // then passed through TimeModel.a.
        String format = String.format(locale, "%02d", Integer.valueOf(timeModel.e));
        String format2 = String.format(locale, "%02d", Integer.valueOf(timeModel.b()));
        ChipTextInputComboView chipTextInputComboView = this.e;
        String minuteText = TimeModel.a(chipTextInputComboView.getResources(), format, "%02d");
        chipTextInputComboView.a.setText(minuteText);
        // The edit text is overwritten only when the formatted result is non-empty; the label is
        // set either way.
        if (!TextUtils.isEmpty(minuteText)) {
            p_2 watcher3 = chipTextInputComboView.d;
            TextView textView3 = chipTextInputComboView.c;
            textView3.removeTextChangedListener(watcher3);
            textView3.setText(minuteText);
            textView3.addTextChangedListener(watcher3);
        }
        ChipTextInputComboView chipTextInputComboView2 = this.f;
        String hourText = TimeModel.a(chipTextInputComboView2.getResources(), format2, "%02d");
        chipTextInputComboView2.a.setText(hourText);
        if (!TextUtils.isEmpty(hourText)) {
            p_2 watcher4 = chipTextInputComboView2.d;
            TextView textView4 = chipTextInputComboView2.c;
            textView4.removeTextChangedListener(watcher4);
            textView4.setText(hourText);
            textView4.addTextChangedListener(watcher4);
        }
        textView.addTextChangedListener(hourWatcher);
        textView2.addTextChangedListener(minuteWatcher);
        // The watchers are restored only after every text is set; g() then brings the toggle group
        // in line with the model.
        g();
    }

    public final void g() {
        MaterialButtonToggleGroup materialButtonToggleGroup = this.u;
        if (materialButtonToggleGroup == null) {
            return;
        }
        // Checks one of two toggle buttons, depending on whether the model's s is 0.
        materialButtonToggleGroup.b(this.b.s == 0 ? 2131296960 : 2131296961, true);
    }
}
