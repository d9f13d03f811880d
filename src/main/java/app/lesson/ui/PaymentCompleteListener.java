/*
 * Receives the completion of a Task. On success it saves the reference under the given month and
 * context, then publishes 11 to the view model's purchaseResult; on failure it publishes 55. The
 * LiveData is created on first use if it is still null, and setValue requires the main thread.
 */
package app.lesson.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import app.lesson.LessonUtils;

public final class PaymentCompleteListener implements OnCompleteListener {
    public final String reference;
    public final int month;
    public final Context context;

    public PaymentCompleteListener(int month, Context context, String reference) {
        this.reference = reference;
        this.month = month;
        this.context = context;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            // The save call runs before 11 is published.
            LessonUtils.savePurchaseId(month, context, reference);
            LessonViewModel viewModel = LessonActivity.lessonViewModel;
            if (viewModel.purchaseResult == null) {
                viewModel.purchaseResult = new androidx.lifecycle.MutableLiveData();
            }
            viewModel.purchaseResult.setValue(11);
        } else {
            LessonViewModel viewModel = LessonActivity.lessonViewModel;
            if (viewModel.purchaseResult == null) {
                viewModel.purchaseResult = new androidx.lifecycle.MutableLiveData();
            }
            viewModel.purchaseResult.setValue(55);
        }
    }
}
