package lesson3;

import android.view.View;

/**
 * Click listener of the "Kisa cha juma hili" header row that ContentAdapter adds to the lesson
 * pages; like the header in app.lesson3.LessonFragment, a click does nothing.
 */
public final class LessonClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int mode;

    public LessonClickListener(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
    }
}
