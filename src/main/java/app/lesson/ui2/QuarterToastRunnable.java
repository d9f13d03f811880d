package app.lesson.ui2;

import android.app.Activity;
import android.widget.Toast;

import app.util.ViewUtils;

/**
 * Shows a short toast built from {@code quarterIndex} and {@code pageNumber}
 * after a lesson popup has moved the pager.
 */
public final class QuarterToastRunnable implements Runnable {
    public final int variant;
    public final Activity activityContext;
    public final int quarterIndex;
    public final int pageNumber;

    public QuarterToastRunnable(Activity activityContext, int quarterIndex, int pageNumber, int variant) {
        this.variant = variant;
        this.activityContext = activityContext;
        this.quarterIndex = quarterIndex;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void run() {
        // Posted through a Handler by the jump methods 300 ms after the pager moves. The message
        // is the quarterIndex label, a comma, then pageNumber.
        String quarterName = ViewUtils.getMonthName(quarterIndex);
        String toastMessage = quarterName + ", " + pageNumber;
        Toast.makeText(activityContext, toastMessage, Toast.LENGTH_SHORT).show();
    }
}
