/*
 * Firebase success listener that dispatches on kind to three unrelated handlers. Kind 0 parses a
 * payment-order response and either schedules the next payment step on the PaymentFragment's
 * handler or sets an error message on the shared view model. Kind 1 comes from the
 * FirebaseInstanceId constructor. It forwards a received token to each listener registered on that
 * instance when the token differs from the stored one. Other kinds treat the result as a storage
 * listing and start one download per listed file into the CartoonWeekFragment's week folder.
 */
package app.payment;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FileDownloadTask;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

import Q5.d_2;
import Q5.i_2;
import a6.l_2;
import a6.x_2;
import app.lessons.SwitchRunnable;
import app.cartoon.CartoonWeekFragment;
import app.cartoon.DownloadSuccessListener;
import app.article.DownloadFailureListener;
import app.cartoon.CancelListener;
import app.util.ViewUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.fragment.app.Fragment;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final Object target;
    /**
     * Holds the fragment for the fragment constructor and the i_2 value for kind 1.
     */
    public final Object payload;

    /**
     * Always builds kind 1. A null i_2 argument makes every received token be forwarded.
     */
    public SuccessDispatcher(FirebaseInstanceId target, i_2 account) {
        this.kind = 1;
        this.target = target;
        this.payload = account;
    }

    @Override
    public final void onSuccess(Object o) {
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String response = (String) o;
                try {
                    // The whole body is lower-cased before parsing, so the keys looked up must be
                    // lower-case and the result check is case-insensitive. For example,
                    // "Result":"SUCCESS" is read as result=success.
                    String lowerCase = response.toLowerCase();
                    JSONObject json = new JSONObject(lowerCase);
                    String string = json.getString("result");
                    // The token has to be present, but its value is kept out of the log.
                    json.getString("token");
                    Log.e("payments", "onSuccess: token received");
                    Log.e("payments", "onSuccess: create order result == " + string);
                    boolean equalsIgnoreCase = string.equalsIgnoreCase("success");
                    // This searches the whole lower-cased body for both words, not just the result
                    // field. It only matters when the result is not success.
                    boolean insufficientFunds = lowerCase.contains("insufficient") && lowerCase.contains("funds");
                    // Success takes priority over the funds check. It posts SwitchRunnable code 15
                    // on the payment fragment's handler after one second and sets no message.
                    if (equalsIgnoreCase) {
                        ((PaymentFragment) payload).handler.postDelayed(new SwitchRunnable((Object) this, 15), 1000);
                    } else if (insufficientFunds) {
                        PaymentFragment.viewModel.getErrorMessage().setValue("Hauna salio la kutosha kwenye namba yako kukamilisha muamala huu.Tafadhali ongeza salio, au tumia namba nyingine. ");
                    } else {
                        PaymentFragment.viewModel.getErrorMessage().setValue("Muamala wako haukufanikiwa kuanzishwa. Hakikisha una salio la kutosha kufanya muamala ukijumuisha makato ya mtandao. Unaweza kujaribu tena baada ya muda.");
                    }
                    return;
                } catch (Exception e) {
                    PaymentFragment.viewModel.getErrorMessage().setValue("Kuna changamoto ya kimtandao na muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
                    return;
                }
            case 1:
                d_2 accountRecord = (d_2) o;
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) target;
                firebaseInstanceId.getClass();
                String token = accountRecord.a;
                i_2 accountInfo = (i_2) payload;
                // Forwarding happens when no i_2 is stored or when the received token differs from
                // its field a; an equal token skips every listener.
                if (accountInfo == null || !token.equals(accountInfo.a)) {
                    // The listener collection in field h is cast to ArrayList, and each element
                    // gets the token through its field a.
                    for (l_2 listener : (ArrayList<l_2>) firebaseInstanceId.h) {
                        listener.getClass();
                        x_2 messagingStore = FirebaseMessaging.m;
                        listener.a.f(token);
                    }
                }
                return;
            default:
                ListResult listResult = (ListResult) o;
                // The size is read once and bounds the loop. It is also handed to each
                // DownloadSuccessListener.
                int size = listResult.getItems().size();
                int i = 0;
                while (i < size) {
                    StorageReference next = (StorageReference) listResult.getItems().get(i);
                    Context context = (Context) target;
                    // i is incremented before the name is built, so the first listed file gets
                    // index 1 in its image name.
                    i++;
                    CartoonWeekFragment cartoonWeekFragment = (CartoonWeekFragment) payload;
                    cartoonWeekFragment.getClass();
                    try {
                        // Every file from one listing goes into the same folder for the current
                        // week of the year, under the cartoons path in app-private storage; only
                        // the image index differs.
                        String weekFolder = "week_" + ViewUtils.padTwoDigits(CartoonActivity.getCurrWeekOfYear());
                        String imageName = "image_" + ViewUtils.padTwoDigits(i);
                        String relativePath = CartoonActivity.getCartoonsPath() + "/" + weekFolder;
                        File directory = new File(context.getFilesDir(), relativePath);
                        // cacheFile is overwritten on each pass, so after the loop it points at
                        // the last item. Each download task receives the file object that was
                        // current when it was started.
                        cartoonWeekFragment.cacheFile = new File(directory, imageName);
                        // mkdirs has to run first because createNewFile throws IOException when
                        // the parent folder is missing. A false result only means the file already
                        // existed.
                        directory.mkdirs();
                        boolean createNewFile = cartoonWeekFragment.cacheFile.createNewFile();
                        Log.e("cartoon", "fetchImageFile: directory is created == " + createNewFile);
                        Log.e("cartoon", "fetchImageFile: newFile created == " + createNewFile);
                        Log.e("cartoon", "fetchImageFile: outFile path == " + cartoonWeekFragment.cacheFile.getAbsolutePath());
                        Log.e("cartoon", "fetchImageFile: StorageReference path == " + next.getPath());
                        FileDownloadTask downloadTask = next.getFile(cartoonWeekFragment.cacheFile);
                        downloadTask.addOnSuccessListener(new DownloadSuccessListener(cartoonWeekFragment, size, context));
                        downloadTask.addOnFailureListener(new DownloadFailureListener(4, cartoonWeekFragment, context));
                        downloadTask.addOnCanceledListener(new CancelListener(cartoonWeekFragment, 0));
                        cartoonWeekFragment.pendingTasks.add(downloadTask);
                    } catch (IOException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log("onComplete: error message == " + e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                        cartoonWeekFragment.animateTerminalState(context, "Kuna tatizo limetokea wakati nyaraka zinapakuliwa", false);
                    }
                }
                return;
        }
    }

    /**
     * Used for kind 0 with a PaymentFragment and for the download kind with a CartoonWeekFragment.
     * The fragment goes into payload and the context into target, the reverse of the parameter
     * order.
     */
    public SuccessDispatcher(Fragment fragment, Context context, int kind) {
        this.kind = kind;
        this.payload = fragment;
        this.target = context;
    }
}
