/*
 * Routes the results of several Firebase tasks to their handlers, with the kind chosen at
 * construction deciding how target and extra are cast and used. Kind 0 looks for a pending Selcom
 * order recorded in a Firestore document and, if one is found, asks a cloud function for its
 * payment status. Kinds 1, 3 and 4 store purchase information from a document and then signal the
 * caller, activity or account screen. Kind 2 hands a Cloud Storage stream to a Glide data
 * callback, and any other kind clears stored purchase ids and deletes the Firebase user passed as
 * extra.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import app.account.AccountFragment;

import com.google.firebase.auth.FirebaseUser;
import app.cartoon.ErrorListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.StreamDownloadTask;
import com.bumptech.glide.load.data.DataFetcher;
import androidx.appcompat.app.AppCompatActivity;
import app.lesson.LessonUtils;
import app.payment.SyncResultCallback;
import app.quotes.QuoteDownloadListener;
import app.storage.StorageStreamFetcher;
import app.ui.DeferredAction;
import app.ui.ResultHandler;
import app.util.ViewUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.io.BufferedInputStream;
import java.util.HashMap;

/**
 * Success listener shared by several tasks; the kind selects how the result is handled.
 */
public final class ResultSuccessListener implements OnSuccessListener {

    /**
     * target and extra must have the types each case casts them to, or the cast throws
     * ClassCastException; for example, kind 0 needs a LessonViewModel and an Activity.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultSuccessListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                LessonViewModel lessonViewModel = (LessonViewModel) target;
                boolean documentExists = documentSnapshot.exists();
                Activity activity = (Activity) extra;
                if (documentExists) {
                    // Code A reads S-Transaction and falls back to T-Transaction when that is
                    // absent; every other code reads the field named after it, such as
                    // X-Transaction for code X.
                    String lessonCategoryCode = LessonUtils.getLessonCategoryCode(lessonViewModel.getLessonCategory());
                    String value;
                    if (lessonCategoryCode.equals("A")) {
                        value = documentSnapshot.getString("S-Transaction");
                        String fallbackValue = documentSnapshot.getString("T-Transaction");
                        if (value == null) {
                            value = fallbackValue;
                        }
                        Log.e(Lesson.logTag,
                                "processAnyPendingSelcomPurchaseOrders: lesson Adult order in processing ... ");
                    } else {
                        value = documentSnapshot.getString(lessonCategoryCode.concat("-Transaction"));
                    }
                    Log.e(Lesson.logTag, "processAnyPendingSelcomPurchaseOrders: lastProcessedOrder == " + value);
                    // Status 4 is posted only when no loading screen is up.
                    if (!lessonViewModel.isLoading()) {
                        lessonViewModel.statusData.setValue(4);
                    }
                    // Scans by code point for any non-whitespace character, so null, empty and
                    // whitespace-only values all count as no pending order.
                    boolean hasNonBlankValue = false;
                    if (value != null) {
                        int length = value.length();
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            int codePoint = value.codePointAt(i);
                            if (!Character.isWhitespace(codePoint)) {
                                hasNonBlankValue = true;
                                break;
                            }
                            i += Character.charCount(codePoint);
                        }
                    }
                    // With an order id, the Selcom flag is saved and the cloud function is called
                    // with order_id. The call's returned data goes to ResultHandler kind 2, and a
                    // failure of the call or of reading its result goes to ErrorListener kind 2.
                    if (hasNonBlankValue) {
                        LessonUtils.saveSelcomValidity(activity, true);
                        HashMap map = new HashMap<>();
                        map.put("order_id", value);
                        FirebaseFunctions.getInstance().getHttpsCallable("getOrderPaymentStatus_v2").call(map)
                                .continueWith(task -> task.getResult().getData())
                                .addOnSuccessListener(new ResultHandler(lessonViewModel, 2))
                                .addOnFailureListener(new ErrorListener(lessonViewModel, activity, 2));
                        return;
                    }
                    // Without an order id, the explanatory message is posted whether or not a
                    // loading screen is up.
                    lessonViewModel.getMessageData().setValue("Hakuna muamala wowote ulioufanya kwa njia ya selcom unaochakatwa hivi sasa. Ikiwa umefanya malipo hivi punde, tafadhari subiri utapokea uthibitisho ndani ya saa moja.\n\n\nIkiwa hujafanya malipo yoyote, utakapofanya muamala, utaweza kutazama hali ya muamala wako hapa ikiwa ulifanikiwa au la.");
                } else if (lessonViewModel.isLoading()) {
                    ViewUtils.dismissPaymentPrompt((ViewGroup) activity.findViewById(2131296548), new DeferredAction(16));
                    lessonViewModel.getMessageData().setValue("Hakuna muamala wowote ulioufanya kwa njia ya selcom unaochakatwa hivi sasa. Utakapofanya muamala, utaweza kutazama hali ya muamala wako hapa ikiwa ulifanikiwa au la.");
                }
                break;
            }
            case 1: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                String TAG = Lesson.logTag;
                Log.e(TAG, "onComplete: task is successful");
                Log.e(TAG, "onComplete: document exists ==" + documentSnapshot.exists());
                AppCompatActivity hostActivity = (AppCompatActivity) extra;
                LessonUtils.savePurchaseInfo(hostActivity, documentSnapshot);
                // purchaseSync is set only after savePurchaseInfo returns, and the callback runs
                // after both.
                LessonUtils.lessonPrefs(hostActivity).edit().putBoolean("purchaseSync", true).apply();
                ((SyncResultCallback) target).onSyncFinished();
                break;
            }
            case 2: {
                StreamDownloadTask.TaskSnapshot snapshot = (StreamDownloadTask.TaskSnapshot) result;
                StorageStreamFetcher fetcher = (StorageStreamFetcher) target;
                // The stream is kept on the fetcher before being passed to the Glide callback; the
                // cast requires the snapshot stream to be a BufferedInputStream.
                BufferedInputStream stream = (BufferedInputStream) (fetcher.stream = snapshot.getStream());
                ((DataFetcher.DataCallback) extra).onDataReady(stream);
                break;
            }
            case 3: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                LoginActivity loginActivity = (LoginActivity) target;
                Log.e("LoginActivity", "onComplete: task is successful");
                Log.e("LoginActivity", "onComplete: document exists ==" + documentSnapshot.exists());
                Context context = (Context) extra;
                LessonUtils.savePurchaseInfo(context, documentSnapshot);
                LessonUtils.lessonPrefs(context).edit().putBoolean("purchaseSync", true).apply();
                // State 11 is posted after the purchase info and sync flag are saved.
                loginActivity.viewModel.getState().setValue(11);
                break;
            }
            case 4: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                AccountFragment accountFragment = (AccountFragment) target;
                Log.e("UserAccount", "onComplete: task is successful");
                Log.e("UserAccount", "onComplete: document exists ==" + documentSnapshot.exists());
                LessonUtils.savePurchaseInfo((Context) extra, documentSnapshot);
                // The loading view is dismissed and the toast shown only when a loading view is
                // showing; otherwise only the purchase info is saved.
                if (AccountFragment.viewModel.isLoadingShown()) {
                    AccountFragment.dismissLoading(accountFragment.hostActivity);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(accountFragment.hostActivity, "Umeunganishwa na akaunti", 0).show();
                }
                break;
            }
            default: {
                AccountFragment accountFragment = (AccountFragment) target;
                LessonUtils.clearAllPurchaseIds(accountFragment.hostActivity);
                // Command 1 is posted only when no loading view is shown.
                if (!AccountFragment.viewModel.isLoadingShown()) {
                    AccountFragment.viewModel.getFragmentCommand().setValue(1);
                }
                FirebaseUser user = (FirebaseUser) extra;
                // Both listeners are scoped to the host activity, so the Task API removes them
                // when that activity stops; a successful delete goes to QuoteDownloadListener kind
                // 1.
                user.delete().addOnSuccessListener(accountFragment.hostActivity, new QuoteDownloadListener(accountFragment, 1))
                        .addOnFailureListener(accountFragment.hostActivity, new ErrorLoggingFailureListener(9));
                break;
            }
        }
    }
}
