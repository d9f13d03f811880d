package app.core;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.ui.DownloadFailureHandler;
import app.lesson.ui.ResultSuccessListener;
import app.payment.PaymentFragment;
import app.payment.PurchaseFragment;
import app.payment.SyncResultCallback;
import app.payment.TokenFragment;
import app.util.ViewUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

/**
 * The purchase-info sync that runs before a purchase while prefs lessonData.purchaseSync is false.
 * It reads the signed-in user's purchases document (AA-UserAccounts/<uid>/purchases/lesson_purchases);
 * ResultSuccessListener kind 1 saves the ids with LessonUtils.savePurchaseInfo and sets purchaseSync,
 * then the screen continues: kind 10 PurchaseFragment (its "finalTaskToRun"), kind 8 TokenFragment,
 * kind 6 PaymentFragment, kind 4 the lessons hub (the tapped quarter is checked again, code 102, against
 * the synced ids: it opens if bought, else the purchase prompt shows).
 */
public final class ManagedRunnable implements Runnable, SyncResultCallback {
    public final int kind;
    public final Object fragment;
    public final AppCompatActivity activity;
    public final boolean flag;

    public ManagedRunnable(int kind, Object fragment, AppCompatActivity activity, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (!ViewUtils.isUserSignedIn(user)) {
            activity.runOnUiThread(this::onNoAccount);
            return;
        }
        Log.e("PurchaseSync", "fetchUserPurchaseInfo: accountID ==" + ViewUtils.getAccountId(user));
        ViewUtils.getPurchasesDoc(user).get()
                .addOnSuccessListener(new ResultSuccessListener(1, this, activity))
                .addOnFailureListener(new DownloadFailureHandler(this, 1));
    }

    @Override
    public void onNoAccount() {
        Toast.makeText(activity, "Haujaunganishwa na akaunti", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSyncFinished() {
        switch (kind) {
            case 4:
                LessonActivity.lessonViewModel.getQuarterData().setValue(102);
                break;
            case 6:
                ((PaymentFragment) fragment).startPurchase(101);
                break;
            case 8: {
                TokenFragment tokenFragment = (TokenFragment) fragment;
                tokenFragment.execute(activity, tokenFragment.getPendingToken());
                break;
            }
            default: {
                PurchaseFragment purchaseFragment = (PurchaseFragment) fragment;
                Integer taskToRun = (Integer) PurchaseFragment.viewModel.state.get("finalTaskToRun");
                Log.e("PurchaseSync", "onSyncFinished: finalTaskToRun == " + (taskToRun != null ? taskToRun : 0));
                if (taskToRun != null && taskToRun == 11) {
                    purchaseFragment.checkPendingPurchase();
                } else if (taskToRun != null && taskToRun == 22) {
                    purchaseFragment.startPurchase(activity, PurchaseFragment.viewModel.getLessonCategory());
                }
                break;
            }
        }
    }

    @Override
    public void onSyncFailed(Exception exception) {
        Log.e("PurchaseSync", "onSyncFailed: ", exception);
        Toast.makeText(activity, "Kuna shida ya kimtandao", Toast.LENGTH_SHORT).show();
    }
}
