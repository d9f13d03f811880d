package app.lesson.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import app.account.AccountFragment;

import app.authuser.AuthCallback;
import com.google.firebase.auth.FirebaseUser;
import app.cartoon.ErrorListener;
import app.components.CloudFunctions;
import com.google.firebase.firestore.DocumentReference;
import androidx.appcompat.app.AppCompatActivity;
import app.lesson.LessonUtils;
import app.logging.LogUtils;
import app.payment.SyncResultCallback;
import app.quotes.QuoteDownloadListener;
import app.storage.StorageStreamFetcher;
import app.tasks.ResultContinuation;
import app.ui.DeferredAction;
import app.ui.ResultHandler;
import app.util.ViewUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.io.BufferedInputStream;
import java.util.HashMap;

/**
 * Success listener shared by several tasks; the kind selects how the result is handled.
 */
public final class ResultSuccessListener implements OnSuccessListener {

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
        // Kind 0 checks a pending order, kinds 1, 3 and 4 save synced purchases for different
        // screens, kind 2 passes on a storage stream, and any other kind resets the account.
        switch (kind) {
            case 0: {
                DocumentReference documentSnapshot = (DocumentReference) result;
                LessonViewModel lessonViewModel = (LessonViewModel) target;
                boolean documentExists = documentSnapshot.exists();
                Activity activity = (Activity) extra;
                if (documentExists) {
                    String lessonCategoryCode = LessonUtils.getLessonCategoryCode(lessonViewModel.getLessonCategory());
                    String value;
                    // Category "A" reads "S-Transaction" and uses "T-Transaction" only when the
                    // first is null.
                    if (lessonCategoryCode.equals("A")) {
                        value = documentSnapshot.getString("S-Transaction");
                        String fallbackValue = documentSnapshot.getString("T-Transaction");
                        if (value == null) {
                            value = fallbackValue;
                        }
                        Log.e(Lesson.logTag,
                                "processAnyPendingSelcomPurchaseOrders: lesson Adult order in processing ... ");
                    } else {
                        // Other categories read "<code>-Transaction", e.g. code "X" reads
                        // "X-Transaction".
                        value = documentSnapshot.getString(lessonCategoryCode.concat("-Transaction"));
                    }
                    Log.e(Lesson.logTag, "processAnyPendingSelcomPurchaseOrders: lastProcessedOrder == " + value);
                    // Status 4 is posted only when the loading flag is not set.
                    if (!lessonViewModel.isLoading()) {
                        lessonViewModel.statusData.i(4);
                    }
                    // Blank check by code point: null, "" or whitespace-only values all count as
                    // no order and lead to the message below.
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
                    if (hasNonBlankValue) {
                        // The validity flag is saved before the status call is made, so it stays
                        // set even if that call fails.
                        LessonUtils.saveSelcomValidity(activity, true);
                        HashMap map = new HashMap<>();
                        map.put("order_id", value);
                        // The order id is sent under "order_id". Success and failure are both
                        // handled with code 2 against this view model.
                        CloudFunctions.getInstance().callable("getOrderPaymentStatus_v2").call(map)
                                .continueWith(new ResultContinuation(10))
                                .addOnSuccessListener(new ResultHandler(lessonViewModel, 2))
                                .addOnFailureListener(new ErrorListener(lessonViewModel, activity, 2));
                        // Returning here skips the "no transaction" message.
                        return;
                    }
                    lessonViewModel.getMessageData().i("Hakuna muamala wowote ulioufanya kwa njia ya selcom unaochakatwa hivi sasa. Ikiwa umefanya malipo hivi punde, tafadhari subiri utapokea uthibitisho ndani ya saa moja.\n\n\nIkiwa hujafanya malipo yoyote, utakapofanya muamala, utaweza kutazama hali ya muamala wako hapa ikiwa ulifanikiwa au la.");
                } else if (lessonViewModel.isLoading()) {
                    ViewUtils.beginTransition((ViewGroup) activity.findViewById(2131296548), new DeferredAction(16));
                    lessonViewModel.getMessageData().i("Hakuna muamala wowote ulioufanya kwa njia ya selcom unaochakatwa hivi sasa. Utakapofanya muamala, utaweza kutazama hali ya muamala wako hapa ikiwa ulifanikiwa au la.");
                }
                break;
            }
            case 1: {
                DocumentReference documentSnapshot = (DocumentReference) result;
                String TAG = Lesson.logTag;
                Log.e(TAG,
                        LogUtils.logAndStart(TAG, "onComplete: task is successful", "onComplete: document exists ==")
                        .append(documentSnapshot.exists()).toString());
                AppCompatActivity hostActivity = (AppCompatActivity) extra;
                LessonUtils.saveUserPurchases(hostActivity, documentSnapshot);
                // The sync flag is written only after the purchases are saved. apply() writes to
                // disk asynchronously.
                LessonUtils.getPreferences(hostActivity).edit().putBoolean("purchaseSync", true).apply();
                ((SyncResultCallback) target).onSynced();
                break;
            }
            case 2: {
                com.google.firebase.storage.r_2 snapshot = (com.google.firebase.storage.r_2) result;
                StorageStreamFetcher fetcher = (StorageStreamFetcher) target;
                // The stream is kept on the fetcher and handed on. It must be a
                // BufferedInputStream, or the cast throws.
                BufferedInputStream stream = (BufferedInputStream) (fetcher.stream = snapshot.b.r);
                ((com.bumptech.glide.load.data.d_2) extra).f(stream);
                break;
            }
            case 3: {
                DocumentReference documentSnapshot = (DocumentReference) result;
                LoginActivity loginActivity = (LoginActivity) target;
                Log.e("LoginActivity", "onComplete: task is successful");
                Log.e("LoginActivity", "onComplete: document exists ==" + documentSnapshot.exists());
                Context context = (Context) extra;
                LessonUtils.saveUserPurchases(context, documentSnapshot);
                LessonUtils.getPreferences(context).edit().putBoolean("purchaseSync", true).apply();
                loginActivity.viewModel.getScreenData().setValue(11);
                break;
            }
            case 4: {
                DocumentReference documentSnapshot = (DocumentReference) result;
                AccountFragment accountFragment = (AccountFragment) target;
                Log.e("UserAccount", "onComplete: task is successful");
                Log.e("UserAccount", "onComplete: document exists ==" + documentSnapshot.exists());
                LessonUtils.saveUserPurchases((Context) extra, documentSnapshot);
                if (AccountFragment.accountViewModel.isLoggedIn()) {
                    AccountFragment.refreshProfile(accountFragment.hostActivity);
                    // The toast appears only when logged in. A duration of 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(accountFragment.hostActivity, "Umeunganishwa na akaunti", 0).show();
                }
                break;
            }
            default: {
                AccountFragment accountFragment = (AccountFragment) target;
                // Local user data is cleared first, even before the login state is checked.
                LessonUtils.resetUserData(accountFragment.hostActivity);
                if (!AccountFragment.accountViewModel.isLoggedIn()) {
                    AccountFragment.accountViewModel.getScreenData().i(1);
                }
                FirebaseUser user = (FirebaseUser) extra;
                // The auth instance is looked up by the user's app name, so it matches the app the
                // user belongs to.
                FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(((FirebaseUser) user).appName));
                AuthCallback callback = new AuthCallback(auth, user);
                // Listeners registered with an Activity are removed when it stops, so late results
                // are not delivered to a stopped screen.
                auth.e.zza(user, callback).addOnSuccessListener(accountFragment.hostActivity, new QuoteDownloadListener(accountFragment, 1))
                        .addOnFailureListener(accountFragment.hostActivity, new SimpleFailureListener(9));
                break;
            }
        }
    }
}
