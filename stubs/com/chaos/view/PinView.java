// Stand-in: PinView library (com.chaos.view) internal that app.ui.DeferredTask (type 7) and app.ui.tabs.AnimationUpdateListener call; the app creates none of these; members are the called ones only.
package com.chaos.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    /** No-length filters. */
    public static final InputFilter[] V_3 = new InputFilter[0];
    /** Paint of the text that animates in. */
    public final Paint z = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cursor blinking is on. */
    public boolean M_3 = true;
    /** Cursor is shown. */
    public boolean N;

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the cursor. */
    public void e(boolean show) {
        if (N != show) {
            N = show;
            invalidate();
        }
    }
}
