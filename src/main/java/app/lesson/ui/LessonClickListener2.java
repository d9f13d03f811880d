/*
 * Routes clicks on lesson screen controls by the kind fixed at construction. Kind 0 triggers the
 * lesson's back dispatch, and every other kind shows lesson info for the clicked view.
 */
package app.lesson.ui;

import android.view.View;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Lesson lesson;

    public LessonClickListener2(Lesson lesson, int kind) {
        this.kind = kind;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                lesson.getOnBackPressedDispatcher().onBackPressed();
                break;

            default:
                lesson.showLessonInfo(v);
                break;
        }
    }
}
