/*
 * Continues a lesson progress chain after a successful document read. It saves quarter info from
 * the snapshot together with the view model's current count, then picks the next fetch by stage.
 */
package app.lesson.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import app.lesson.LessonUtils;
import com.google.firebase.firestore.DocumentSnapshot;
import androidx.appcompat.app.AppCompatActivity;

public final class ProgressSuccessListener implements OnSuccessListener {
    public final ContentFragment owner;
    public final AppCompatActivity item;
    public final int firstValue;
    public final int secondValue;
    public final int stage;

    public ProgressSuccessListener(ContentFragment owner, AppCompatActivity item, int firstValue, int secondValue, int stage) {
        this.owner = owner;
        this.item = item;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.stage = stage;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the task produced a DocumentSnapshot; any other result type throws here
        // before anything is saved.
        final DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
        final ContentFragment owner = this.owner;
        final int count = owner.viewModel.getCount();
        final AppCompatActivity item = this.item;
        final int firstValue = this.firstValue;
        final int secondValue = this.secondValue;
        LessonUtils.saveQuarterInfo(item, documentSnapshot, firstValue, secondValue, count);
        final int stage = this.stage;
        // Stages up to 4 continue with the category purchase fetch for the same stage and
        // secondValue. Stage 5 or higher moves on to the user's purchase info instead, so stage 4
        // fetches categories and stage 5 does not.
        if (stage <= 4) {
            ContentFragment.fetchCategoryPurchases(owner, item, stage, secondValue);
        } else {
            owner.fetchUserPurchaseInfo(item);
        }
    }
}
