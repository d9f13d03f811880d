/*
 * Drives a search overlay from a MotionLayout's progress: the background darkens, two side panels
 * slide by their offsets and the results container fades in. On completion it also focuses the
 * search field and, when progress has reached 1, shows the soft keyboard. All view and offset
 * fields are public and must be set before the first callback.
 */
package app.lesson.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;


import androidx.constraintlayout.motion.widget.MotionLayout;

public final class SearchBarTransitionListener implements MotionLayout.TransitionListener {

    public int startOffsetX;
    public int endOffsetX;

    public View leftPanel;
    public View rightPanel;
    public FrameLayout resultsContainer;
    public EditText searchEditText;

    @Override
    public final void onTransitionStarted(MotionLayout m, int startId, int endId) {

    }

    @Override
    public final void onTransitionCompleted(MotionLayout m, int currentId) {
        float progress = m.getProgress();
        // The background is black with alpha 70 × progress out of 255, about 27% at full progress.
        m.setBackgroundColor(Color.argb((int) (progress * 70), Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

        // Translation scales linearly; for example, startOffsetX 200 at progress 0.5 moves the
        // left panel 100 px.
        float transValueA = progress * startOffsetX;
        leftPanel.setTranslationX(transValueA);
        float transValueB = progress * endOffsetX;
        rightPanel.setTranslationX(transValueB);

        searchEditText.requestFocus();
        resultsContainer.setAlpha(progress);

        // Only the fully open end shows the keyboard; a completion at progress 0 leaves it hidden.
        if (progress == 1) {
            InputMethodManager imm = (InputMethodManager) m.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so that case is checked.
            if (imm != null) imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onTransitionChange(MotionLayout m, int startId, int endId, float progress) {
        m.setBackgroundColor(Color.argb((int) (70 * progress), Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

        float transValueA = progress * startOffsetX;
        leftPanel.setTranslationX(transValueA);
        float transValueB = progress * endOffsetX;
        rightPanel.setTranslationX(transValueB);

        resultsContainer.setAlpha(progress);
    }

    @Override
    public final void onTransitionTrigger(MotionLayout m, int triggerId, boolean positive, float progress) {}
}
