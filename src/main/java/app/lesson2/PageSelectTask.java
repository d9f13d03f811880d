/*
 * Runnable that passes a selected pager position to the static view model of one lesson class by
 * calling setValue(position) on the object that view model returns. Position and kind are fixed at
 * construction, so the task can be posted and run later without reading any other state.
 */
package app.lesson2;

import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

public final class PageSelectTask implements Runnable {

    public final int kind;
    public final int position;

    public PageSelectTask(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final void run() {
        // The kind numbers here map as 0 BeginnerLesson2, 1 CornerStoneLesson, 2 InverseLesson, 3
        // KindergartenLesson and 4 PowerLesson. Any other value, written first as default, goes to
        // PrimaryLesson.
        switch (kind) {
            default:
                PrimaryLesson.viewModel.getCache().setValue(position);
                break;
            case 3:
                KindergartenLesson.viewModel.getOrCreateAdapter().setValue(position);
                break;
            case 4:
                PowerLesson.viewModel.getOrCreateAdapter().setValue(position);
                break;
            case 2:
                InverseLesson.lessonViewModel.getNavigation()
                        .setValue(position);
                break;
            case 1:
                CornerStoneLesson.quarterViewModel.getStore().setValue(position);
                break;
            case 0:
                BeginnerLesson2.viewModel.getLiveData().setValue(position);
                break;
        }
    }

}
