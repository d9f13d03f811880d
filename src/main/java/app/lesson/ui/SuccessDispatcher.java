/*
 * Success listener whose kind picks the action. Kinds 0 and 1 cast the result to Void and take no
 * further action with it, while every other kind treats the result as a ServiceCallback and calls
 * its b method.
 */
package app.lesson.ui;

import app.service.ServiceCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;

    public SuccessDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 0 -> {
                Void unused = (Void) obj;
                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
            }
            case 1 -> {
                Void unused = (Void) obj;
            }
            // Any kind other than 0 and 1, including negative values, takes this branch, so the
            // result must be a ServiceCallback.
            default -> ((ServiceCallback) obj).b();
        }
    }
}
