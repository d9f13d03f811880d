/*
 * Success listener with three modes. Types 0 and 1 read the numeric versionCode field from a
 * Firestore DocumentSnapshot. Type 0 compares it with the installed version code and sets
 * "shouldUpdate" in the settings preferences when the cloud value is higher, while type 1 just
 * stores it as "cloudVersionCode". Any other type parses a JSON payment status string and writes a
 * matching Swahili message into the LessonViewModel's message data. The target must match the
 * mode: a DeferredTask for type 0, a StartupTask for type 1, and a LessonViewModel otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import app.lesson.ui.LessonViewModel;
import app.common.LogUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import org.json.JSONObject;

public final class ResultHandler implements OnSuccessListener {

    public final int type;
    public final Object target;

    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Stays null when the document has no versionCode field, and then types 0 and 1 do
        // nothing.
        Long versionCode = null;
        int code = 0;
        Object requireContext = this.target;
        switch (this.type) {
            case 0:
                Number number = (Number) ((DocumentSnapshot) obj).get("versionCode", Number.class);
                if (number != null) {
                    versionCode = Long.valueOf(number.longValue());
                }
                if (versionCode != null) {
                    // Narrowed to int so it can be compared with PackageInfo.versionCode, which is
                    // an int.
                    int intValue = versionCode.intValue();
                    Activity requireContext2 = (Activity) ((DeferredTask) requireContext).target;
                    int albumCount = LauncherActivity.albumCount;
                    try {
                        PackageInfo packageInfo = requireContext2.getPackageManager().getPackageInfo(requireContext2.getPackageName(), 0);
                        // If the package lookup fails, code stays 0, so any positive cloud version
                        // counts as an update.
                        code = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The task's flag is only logged. The decision below uses the two version
                    // numbers alone.
                    boolean shouldUpdate = ((DeferredTask) requireContext).enabled;
                    String tag = LauncherActivity.TAG;
                    Log.e(tag, "checkForAppUpdates: shouldUpdate == " + shouldUpdate);
                    Log.e(tag, "checkForAppUpdates: appVersionCode == " + code);
                    Log.e(tag, "checkForAppUpdates: currVersionCode == " + intValue);
                    // Example: cloud version 42 with installed version 40 sets shouldUpdate to
                    // true. An equal or lower value leaves the preference as it was, so nothing
                    // here clears a flag set earlier.
                    if (intValue > code) {
                        Activity activity = (Activity) ((DeferredTask) requireContext).target;
                        AlarmFragment.getSettingsPrefs(activity).edit().putBoolean("shouldUpdate", true).apply();
                        Log.e(tag, "checkForAppUpdates: should update, update is available");
                    }
                }
                return;
            case 1:
                Number number2 = (Number) ((DocumentSnapshot) obj).get("versionCode", Number.class);
                if (number2 != null) {
                    versionCode = Long.valueOf(number2.longValue());
                }
                if (versionCode != null) {
                    int intValue2 = versionCode.intValue();
                    // Type 1 reaches its Activity through StartupTask.activity.activity.
                    AlarmFragment.getSettingsPrefs(((StartupTask) requireContext).activity.activity).edit().putInt("cloudVersionCode", intValue2).apply();
                    LogUtils.log("checkForAppUpdates: currVersionCode == ", intValue2, LauncherActivity.TAG);
                }
                return;

            default:
                String response = (String) obj;
                LessonViewModel lessonViewModel = (LessonViewModel) requireContext;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("payment_status");
                    Log.e(Lesson.logTag, "onSuccess: payment_status == " + status);
                    // Maps the status text to a code: INPROGRESS 0, REJECTED 1, PENDING 2,
                    // COMPLETED 3, anything else -1. A code of -1 matches none of the checks
                    // below, so the message data is left untouched.
                    switch (status) {
                        case "PENDING":
                            code = 2;
                            break;
                        case "COMPLETED":
                            code = 3;
                            break;
                        case "REJECTED":
                            code = 1;
                            break;
                        case "INPROGRESS":
                            code = 0;
                            break;
                        default:
                            code = -1;
                            break;
                    }
                    // Code 0 reports that processing continues, 1 a failure with a refund note, 2
                    // an unfinished payment, and 3 success with details.
                    if (code != 0) {
                        if (code != 1) {

                            if (code != 2) {

                                if (code == 3) {
                                    // Only COMPLETED reads channel, msisdn and amount. If any of
                                    // them is missing, getString throws and the catch posts the
                                    // generic failure message instead of the success message.
                                    String channel = jsonObject.getString("channel");
                                    String msisdn = jsonObject.getString("msisdn");
                                    String payAmount = jsonObject.getString("amount");
                                    String otherDetails = "\n\nMtandao wa simu : " + channel + "\nNamba iliyotumika : " + msisdn + "\nMalipo : Tsh." + payAmount + "\n";
                                    lessonViewModel.getMessageData().setValue("Muamala wako kupitia selcom umechakatwa kikamilifu, sasa unaweza kuendelea na huduma ya lesoni" + otherDetails);
                                }
                            } else {
                                lessonViewModel.getMessageData().setValue("Muamala ulioufanya kupitia selcom haukukamilika. " +
                                        "Unahitaji kukamilisha malipo ya muamala, ili kupata huduma");
                            }
                        } else {
                            lessonViewModel.getMessageData().setValue("Mtandao haukuweza kuchakata malipo kikamilifu." +
                                    " Ikiwa pesa imekatwa kwenye akaunti yako, itarudishwa ndani ya masaa 72." +
                                    " Unaweza kujaribu kulipia kwa namba nyingine au mtandao mwingine. ");
                        }
                    } else {
                        lessonViewModel.getMessageData().setValue("Mtandao unaendelea kuchakata malipo, " +
                                "malipo yakikamilika utajulishwa kwa ujumbe mfupi wa sms. Unaweza kufuatilia tena hali ya " +
                                "muamala baadaye ikiwa hautapata ujumbe wowote");
                    }


                } catch (Exception e) {
                    // Any parse error or missing key, including a missing payment_status, is
                    // recorded to Crashlytics and replaced by a generic failure message.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    lessonViewModel.getMessageData().setValue("Kuna changamoto kwenye mfumo na hali " +
                            "ya muamala wako haikuweza kupakuliwa. Unaweza kujaribu tena baada ya muda.");
                }
        }
    }
}
