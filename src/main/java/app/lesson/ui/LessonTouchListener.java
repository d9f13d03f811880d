/*
 * Swallows touches on a lesson view while Lesson.isAnimating is set, and resets the lesson layout
 * when the finger lifts. When no animation is flagged, touches pass through untouched.
 */
package app.lesson.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonTouchListener implements View.OnTouchListener {

    public final MotionLayout motionLayout;
    public final Lesson lesson;

    public LessonTouchListener(Lesson lesson, MotionLayout motionLayout) {
        this.lesson = lesson;
        this.motionLayout = motionLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        Log.d("tag", "onTouch: motionLayout.getProgress() == " + motionLayout.getProgress());

        if (Lesson.isAnimating) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                final boolean transitionIsDisrupted = false;
                Log.d("tag", "onTouch: transitionIsDisrupted, " + transitionIsDisrupted);

                lesson.resetLayout();

            }
            // Returning true consumes every event during the animation, not just ACTION_UP, so the
            // view underneath never sees any part of the gesture.
            return true;
        }

        return false;
    }
}
