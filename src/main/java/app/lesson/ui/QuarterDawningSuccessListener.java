/*
 * Handles a Firestore document fetched for either an upcoming lesson quarter or a weekly cartoon,
 * with kind 0 choosing the quarter path and any other kind the cartoon path. The quarter path
 * checks the document's fields for the current lesson category and, when they pass, asks the
 * owning LessonFragment to download the quarter's cover image. The cartoon path copies the title,
 * verse and content into a SQLite table through CartoonActivity's shared database. It then tells
 * the owning CartoonWeekFragment whether the download succeeded.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import app.cartoon.CartoonWeekFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import androidx.fragment.app.Fragment;
import app.lesson.LessonUtils;
import app.common.LogUtils;
import app.util.ViewUtils;

public final class QuarterDawningSuccessListener implements OnSuccessListener {

    /**
     * The owner must match the kind, or the casts below throw ClassCastException: a LessonFragment
     * for kind 0 and a CartoonWeekFragment otherwise.
     */
    public final int kind;
    public final Fragment owner;
    public final int quarter;
    public final int year;
    public final Context context;

    public QuarterDawningSuccessListener(Fragment owner, int quarter, int year, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.quarter = quarter;
        this.year = year;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                DocumentSnapshot dawningQuarterSnapshot = (DocumentSnapshot) result;
                String TAG = Lesson.logTag;
                int dawningQuarter = quarter;
                Log.d(TAG, "checkForDawningQuarters: dawningQuarter == " + dawningQuarter);
                int dawningQuarterYear = year;
                Log.d(TAG, "checkForDawningQuarters: dawningQuarterYear == " + dawningQuarterYear);

                boolean QuarterInfoIsSafe;
                if (dawningQuarterSnapshot.exists()) {
                    int lessonCategory = LessonFragment.sharedViewModel.getLessonCategory();
                    LessonFragment lessonFragment = (LessonFragment) owner;
                    // Category 2660 relies only on the Available flag; a false flag or a missing
                    // field makes the quarter unsafe.
                    if (lessonCategory == 2660) {
                        Boolean info = (Boolean) dawningQuarterSnapshot.get("Available", Boolean.class);
                        QuarterInfoIsSafe = Boolean.TRUE.equals(info);
                    } else {
                        String startDate = dawningQuarterSnapshot.getString("QuarterStartDate");
                        String weeks = dawningQuarterSnapshot.getString("QuarterWeeks");
                        String title = dawningQuarterSnapshot.getString("QuarterTitle");
                        String quarterTitle;

                        // These six categories take the title from the document, so a missing
                        // QuarterTitle fails the check; every other category uses a string
                        // resource title instead.
                        if (LessonFragment.sharedViewModel.getLessonCategory() == 3120 || LessonFragment.sharedViewModel.getLessonCategory() == 3340
                                || LessonFragment.sharedViewModel.getLessonCategory() == 3560 || LessonFragment.sharedViewModel.getLessonCategory() == 2560
                                || LessonFragment.sharedViewModel.getLessonCategory() == 2420 || LessonFragment.sharedViewModel.getLessonCategory() == 2340) {
                            quarterTitle = title;
                        } else {
                            quarterTitle = lessonFragment.getString(2131952241);
                        }

                        // All three must hold; for example, a valid start date with QuarterWeeks
                        // absent gives false, and no image download is started.
                        if (LessonUtils.isQuarterStartDateSafe(dawningQuarter, dawningQuarterYear, startDate) && weeks != null && quarterTitle != null) {
                            QuarterInfoIsSafe = true;
                        } else {
                            QuarterInfoIsSafe = false;
                        }
                    }

                    LogUtils.log("ProcessDawningQuarterData: QuarterInfoIsSafe == ", QuarterInfoIsSafe, TAG);
                    if (QuarterInfoIsSafe) {
                        // The final true is passed for a safe quarter; QuarterLoadFailureListener
                        // passes false on the same call.
                        lessonFragment.downloadCoverImage((Activity) context, dawningQuarter, dawningQuarterYear, true);
                    } else {
                        Log.e(TAG, "ProcessDawningQuarterData: new quarter state == NOT ACCESSIBLE");
                    }
                    return;
                }
                // A missing document is only logged; nothing is shown to the user.
                Log.e(TAG, "ProcessDawningQuarterData: new quarter state == NOT FOUND");
                return;
            }
            default: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                boolean documentFound = documentSnapshot.exists();
                CartoonWeekFragment fragment = (CartoonWeekFragment) owner;

                if (documentFound) {
                    String TitleData = documentSnapshot.getString("title");
                    String BibleVerse = documentSnapshot.getString("bible_verse");
                    String ContentText = documentSnapshot.getString("content_text");
                    String[] whereArgs = new String[1];
                    // Here the year field serves as the cartoon number: it keys the row and feeds
                    // the week label, while the quarter field selects the table through
                    // CartoonActivity.getYearKey.
                    String weekLabel = ViewUtils.getWeekLabel(year);
                    whereArgs[0] = String.valueOf(year);
                    String table = CartoonActivity.getYearKey(quarter);

                    ContentValues cartoonContentValues = new ContentValues();
                    cartoonContentValues.put("Number", Integer.valueOf(year));
                    cartoonContentValues.put("Title", TitleData);
                    cartoonContentValues.put("Week", weekLabel);
                    cartoonContentValues.put("bibleText", BibleVerse);
                    cartoonContentValues.put("Content", ContentText);

                    // Updates the row whose Number matches and inserts a new one only when no row
                    // was changed, so a repeated download overwrites the existing entry instead of
                    // adding a second one.
                    int rowsAffected = CartoonActivity.database.update(
                            table,
                            cartoonContentValues,
                            "Number=?",
                            whereArgs);
                    if (rowsAffected == 0) {
                        CartoonActivity.database.insert(table, null, cartoonContentValues);
                    }

                    Context context2 = context;
                    // The message text and the true flag report success to the fragment; the
                    // branch below passes false with an error message when the document is
                    // missing.
                    fragment.animateTerminalState(context2, "Kibonzo cha wiki kimepakuliwa tayari", true);
                } else {
                    Context context2 = context;
                    fragment.animateTerminalState(context2, "Kuna tatizo limetokea wakati nyaraka zinapakuliwa", false);
                }
            }
        }


    }
}
