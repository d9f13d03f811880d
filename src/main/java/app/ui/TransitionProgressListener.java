/*
 * Drives views from a MotionLayout transition's progress, in one of two modes. Mode 0, built with
 * a KeshaActivity and its edit text, darkens the MotionLayout with black whose alpha grows with
 * progress and fades the activity's overlayLayout to match. When the transition completes it
 * focuses the edit text and, at the end state, shows the soft keyboard. Mode 1 finds a logo text
 * and an edit text inside the MotionLayout as each transition starts and cross-fades them as
 * progress moves.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.R;


public final class TransitionProgressListener implements MotionLayout.TransitionListener {

    public final int mode;
    /**
     * Typed as KeyEvent.Callback so it can hold the activity in mode 0 or the logo TextView in
     * mode 1; each mode casts it back.
     */
    public KeyEvent.Callback host;
    public TextView searchView;

    public TransitionProgressListener(KeshaActivity KeshaActivity2, EditText editText) {

        mode = 0;
        host = KeshaActivity2;
        searchView = editText;
    }

    public TransitionProgressListener() {
        mode = 1;
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

        switch (mode) {
            case 0:
                break;

            default:
                // Mode 1 has no views until this runs, so the change and completion callbacks rely
                // on a start callback coming first.
                searchView = (TextView) motionLayout.findViewById(R.id.edit_text_view);
                host = (TextView) motionLayout.findViewById(R.id.logo_text_view);
                break;
        }
    }


    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float f) {

        switch (mode) {

            case 0:
                // Alpha runs from 0 to 70 of 255: at progress 0.5 it is (int) 35.0, i.e. 35.
                motionLayout.setBackgroundColor(Color.argb((int) (70.0f * f),
                        Color.red(Color.BLACK),
                        Color.green(Color.BLACK),
                        Color.blue(Color.BLACK)));

                ((KeshaActivity) host).overlayLayout.setAlpha(f);
                break;

            default:
                TextView textView = (TextView) host;
                // Cross-fade: at progress 0.25 the logo is at 0.75 alpha and the edit text at
                // 0.25.
                textView.setAlpha(1.0f - f);
                searchView.setAlpha(f);
                break;
        }
    }


    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

        switch (mode) {

            case 0:
                float f = motionLayout.getProgress();
                motionLayout.setBackgroundColor(Color.argb((int) f * 70,
                        Color.red(Color.BLACK),
                        Color.green(Color.BLACK),
                        Color.blue(Color.BLACK)));

                EditText editText = (EditText) searchView;
                editText.requestFocus();
                ((KeshaActivity) host).overlayLayout.setAlpha(f);

                // Only the end state at progress 1.0 shows the keyboard; returning to the start
                // only requests focus.
                if (f == 1.0f) {
                    InputMethodManager inputMethodManager = (InputMethodManager) motionLayout.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;

            default:
                float progress = motionLayout.getProgress();
                TextView textView = (TextView) host;

                textView.setAlpha(1.0f - progress);
                searchView.setAlpha(progress);
                break;
        }
    }

    private void resetLayout(MotionLayout motionLayout) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

}
