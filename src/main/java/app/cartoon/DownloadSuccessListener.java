/*
 * Counts finished file downloads for a CartoonWeekFragment and, once the count reaches the
 * expected total, fetches the current week's Firestore document. Each success adds one to
 * owner.pageIndex, and mode holds the total: with mode 3, the third success starts the fetch. The
 * document path is built from the current year and the padded week number. The result goes to
 * QuarterDawningSuccessListener kind 1, and failures go to ErrorListener mode 1.
 */
package app.cartoon;

import android.content.Context;

import app.lesson.ui.QuarterDawningSuccessListener;
import app.util.ViewUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

public final class DownloadSuccessListener implements OnSuccessListener {

    public final CartoonWeekFragment owner;
    public final int mode;
    public final Context context;

    public DownloadSuccessListener(CartoonWeekFragment owner, int mode, Context context) {
        this.owner = owner;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {

        com.google.firebase.storage.FileDownloadTask.TaskSnapshot snapshot = (com.google.firebase.storage.FileDownloadTask.TaskSnapshot) o;
        // The count is compared only for equality, so it must start at 0 before the downloads
        // begin. Successes past mode never fetch again.
        owner.pageIndex += 1;
        // once every expected download has finished, load the week's document
        if (owner.pageIndex == mode) {

            int year = ViewUtils.getCurrentYear();
            int week = CartoonActivity.getCurrWeekOfYear();
            String week2 = ViewUtils.padTwoDigits(week);

            // The success listener is bound to owner.activity, so it is removed when that activity
            // stops.
            FirebaseFirestore.getInstance()
                    .collection("Kua Kiroho")
                    .document("Vibonzo")
                    .collection(String.valueOf(year))
                    .document("week_" + week2)
                    .get()
                    .addOnSuccessListener(owner.activity, new QuarterDawningSuccessListener(owner, year, week, context, 1))
                    .addOnFailureListener(new ErrorListener(owner, context, 1));
        }
    }
}
