package app.lesson.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import app.lesson.LessonUtils;
import data.ProgressSnapshot;
import host.HostActivity;

/**
 * Success callback for one step of the staged purchase fetch. It saves the snapshot, then either
 * fetches again or finishes with the user's purchase info.
 */
public final class ProgressSuccessListener implements OnSuccessListener {
    public final PurchaseFragment owner;
    public final HostActivity item;
    public final int firstValue;
    public final int secondValue;
    public final int stage;

    public ProgressSuccessListener(PurchaseFragment owner, HostActivity item, int firstValue, int secondValue, int stage) {
        this.owner = owner;
        this.item = item;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.stage = stage;
    }

    @Override
    public final void onSuccess(Object result) {
        final ProgressSnapshot documentSnapshot = (ProgressSnapshot) result;
        final PurchaseFragment owner = this.owner;
        // count is read when the result arrives, not when the request was made.
        final int count = owner.viewModel.getCount();
        final HostActivity item = this.item;
        final int firstValue = this.firstValue;
        final int secondValue = this.secondValue;
        LessonUtils.saveQuarterInfo(item, documentSnapshot, firstValue, secondValue, count);
        final int stage = this.stage;
        // A listener built with stage 1 to 4 fetches again with the same secondValue. Stage 5 or
        // higher ends the chain.
        if (stage <= 4) {
            PurchaseFragment.fetchCategoryPurchases(owner, item, stage, secondValue);
        } else {
            owner.fetchUserPurchaseInfo(item);
        }
    }
}
