/*
 * Reacts to LiveData values for two screens, choosing the branch by the kind fixed at
 * construction. For kind 0 each Integer is an action code. Code 101 counts the rows stored for the
 * selected quarter, then either sets the quarter data to 102 or sets it to 0 and opens a download
 * session. Code 102 sorts the quarter into current, outdated or upcoming and launches it or checks
 * purchase and sync state. The other codes post statuses, messages, a login screen or delayed
 * runnables. Every code reads category, quarter index and year from the static lessonViewModel of
 * LessonActivity at call time, so these must be set before a code arrives.
 */
package app.lesson.ui;

import app.core.ManagedRunnable;
import com.google.firebase.auth.FirebaseUser;
import androidx.appcompat.app.AppCompatActivity;
import app.bible.ClickRunnable;
import app.debug.DebugLogger;
import app.delay.TaskRunner;
import app.lesson.LessonUtils;
import app.lesson2.LessonDatabase;
import logging.LogUtils;
import app.schedule.PrimarySqlBuilder;
import app.ui.ContentDbHelper;
import app.ui.DeferredAction;
import app.ui.DownloadSessionViewModel;
import app.ui.SwitchRunnable;
import app.util.ViewUtils;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

/**
 * Routes LiveData values to one of two screens, picked by kind. Kind 0 needs owner to be a
 * LessonActivity, extra to be a AppCompatActivity and values to be Integer action codes. Any other kind
 * needs owner to be a QuoteContent and extra to be a DrawerLayout, with Integer positions. A
 * mismatched pairing fails with ClassCastException on the first value.
 */
public final class LessonActionObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for the lesson screen, any other value for the quote
     * screen.
     */
    public final int kind;

    /**
     * Cast to LessonActivity for kind 0 and to QuoteContent otherwise; the cast happens on every
     * value, not at construction.
     */
    public final AppCompatActivity owner;

    /**
     * Cast to AppCompatActivity for kind 0, where it is the Context for database, preference,
     * toast and intent calls; cast to DrawerLayout for any other kind.
     */
    public final KeyEvent.Callback extra;

    public LessonActionObserver(AppCompatActivity owner, KeyEvent.Callback extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Copies the fields to locals, casts value and owner for the chosen kind, then dispatches. The
     * quote branch ignores a null value, but kind 0 does not.
     */
    @Override
    public final void onChanged(Object value) {
        KeyEvent.Callback extra = this.extra;
        AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0:
                {
                    Integer action = (Integer) value;
                    LessonActivity activity = (LessonActivity) owner;
                    // Unboxing throws NullPointerException when the LiveData holds null, so kind 0
                    // must only receive non-null codes.
                    int actionCode = action;
                    // Codes 107 and 108 post their follow-up runnables on this activity handler
                    // 450 ms after asking the container to dismiss the payment prompt.
                    Handler handler = activity.handler;
                    AppCompatActivity host = (AppCompatActivity) extra;
                    switch (actionCode) {
                        // Decides whether the selected quarter is already stored in full. Complete
                        // data sets the quarter data to 102; anything else sets it to 0 and opens
                        // the download session for the category.
                        case 101:
                            {
                                // Only the row count of the result is used, so a single column is
                                // enough.
                                String[] columns = {"number"};
                                int category = LessonActivity.lessonViewModel.getLessonCategory();
                                int quarter = LessonActivity.lessonViewModel.getQuarterIndex();
                                int year = LessonActivity.lessonViewModel.getQuarterYear();
                                String tag = Lesson.logTag;
                                Log.e(tag,
                                        LogUtils.buildLogMessage("onClick: quarterIndex to open == ", quarter, tag,
                                                "onClick: quarterYear == ", year));
                                // Stays 0 when any step of the lookup throws, so the checks below
                                // then compare 0 against the expected row count.
                                int count = 0;
                                try {
                                    String table = LessonUtils.getQuarterTableName(quarter, year);
                                    LessonViewModel viewModel = LessonActivity.lessonViewModel;
                                    // Gets the database with host as its context; the query below
                                    // asks for it again through the same call.
                                    SQLiteDatabase database = viewModel.getWritableDatabase2(host);
                                    int tableCategory = viewModel.getLessonCategory();
                                    String tableSql;
                                    // Each lesson category has its own table layout
                                    if (tableCategory == 2340) {
                                        tableSql = PrimarySqlBuilder.createTableSql2340(table);
                                    } else if (tableCategory == 2420) {
                                        tableSql = ContentDbHelper.createTableSql2420(table);
                                    } else if (tableCategory == 2560) {
                                        tableSql = LessonDatabase.createTableSql2560(table);
                                    } else if (tableCategory == 2780) {
                                        tableSql = LessonDatabase.createTableSql2780(table);
                                    } else if (tableCategory == 2910) {
                                        tableSql = LessonDatabase.createTableSql2910(table);
                                    } else if (tableCategory == 3120) {
                                        tableSql = ContentDbHelper.createTableSql3120(table);
                                    } else if (tableCategory == 3560) {
                                        tableSql = ContentDbHelper.createTableSql3560(table);
                                    } else {
                                        // The catch below also handles this, so an unknown
                                        // category is only printed and leaves count at 0.
                                        throw new IllegalArgumentException("Invalid lesson category");
                                    }
                                    // Runs the category's create statement before the query, so
                                    // the query reads a table that the statement has just handled;
                                    // an exception at either step falls through to the catch.
                                    database.execSQL(tableSql);
                                    // Queries every row with no selection; getCount then gives the
                                    // number of stored rows.
                                    Cursor cursor = LessonActivity.lessonViewModel.getWritableDatabase2(host)
                                            .query(table, columns, null, null, null, null, null);
                                    count = cursor.getCount();
                                    cursor.close();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Category 2560 in years up to 2024 has a fixed expectation of
                                // exactly 3 rows, instead of one derived from a stored week count.
                                if (category == 2560 && year <= 2024) {
                                    if (count == 3) {
                                        // This break leaves the action switch, skipping the
                                        // download branch below.
                                        LessonActivity.lessonViewModel.getQuarterData().setValue(102);
                                        break;
                                    }
                                } else {
                                    // Start date and week count come from stored quarter info for
                                    // this category and quarter; either may be null.
                                    String startDate = LessonUtils.getQuarterStartDate(host, category, quarter, year);
                                    String weeks = LessonUtils.getQuarterWeeks(host, category, quarter, year);
                                    boolean availableInFull;
                                    // Example: weeks "13" gives weekCount 13, so category 2340
                                    // needs 91 rows and any other category needs 13 rows. A
                                    // non-numeric value such as "" is treated as incomplete.
                                    if (weeks != null) {
                                        try {
                                            int weekCount = Integer.parseInt(weeks);
                                            Log.e(tag, "confirmDownloadOperation: weekCount == " + weekCount);
                                            Log.e(tag, "confirmDownloadOperation: cursorCount == " + count);
                                            // Category 2340 expects seven rows per week
                                            availableInFull = category == 2340 ? count == weekCount * 7 : count == weekCount;
                                        } catch (NumberFormatException ex) {
                                            ex.printStackTrace();
                                            availableInFull = false;
                                        }
                                    } else {
                                        availableInFull = false;
                                    }
                                    Log.e(tag, "confirmDownloadOperation: lessonDataIsAvailableInFull == " + availableInFull);
                                    Log.e(tag,
                                            new StringBuilder("confirmDownloadOperation: quarterStartDate == NULL,  ")
                                                    .append(startDate == null).toString());
                                    Log.e(tag,
                                            new StringBuilder("confirmDownloadOperation: quarterWeeks == NULL,  ")
                                                    .append(weeks == null).toString());
                                    Log.e(tag, "confirmDownloadOperation: cursor for quarter " + quarter + " == " + count);
                                    // All three conditions must hold; full rows with a null start
                                    // date still go to the download branch.
                                    if (startDate != null && weeks != null && availableInFull) {
                                        LessonActivity.lessonViewModel.getQuarterData().setValue(102);
                                        break;
                                    }
                                }
                                // Lesson data is incomplete, so open the download screen of the category
                                LessonActivity.lessonViewModel.getQuarterData().setValue(0);
                                // Each listed category opens its own session code from 100 to 106.
                                // A category outside this list sets quarter data to 0 and opens
                                // nothing.
                                if (LessonActivity.lessonViewModel.getLessonCategory() == 2340) {
                                    DownloadSessionViewModel.showDownloadSession(host, 100);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 2780) {
                                    DownloadSessionViewModel.showDownloadSession(host, 102);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 2910) {
                                    DownloadSessionViewModel.showDownloadSession(host, 103);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 2560) {
                                    DownloadSessionViewModel.showDownloadSession(host, 101);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 3120) {
                                    DownloadSessionViewModel.showDownloadSession(host, 104);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 3560) {
                                    DownloadSessionViewModel.showDownloadSession(host, 105);
                                } else if (LessonActivity.lessonViewModel.getLessonCategory() == 2420) {
                                    DownloadSessionViewModel.showDownloadSession(host, 106);
                                }
                                Log.e(LauncherActivity.TAG,
                                        "launchDownloadActivity: getQuarterForDownload ==" + LessonActivity.lessonViewModel.getQuarterIndex());
                                break;
                            }
                        // Sorts the quarter into current, outdated or upcoming and acts on the
                        // result. Any exception in this block is logged and shown as a toast, and
                        // no screen is opened.
                        case 102:
                            try {
                                int category = LessonActivity.lessonViewModel.getLessonCategory();
                                int quarter = LessonActivity.lessonViewModel.getQuarterIndex();
                                int year = LessonActivity.lessonViewModel.getQuarterYear();
                                boolean isCurrent;
                                boolean isOutdated;
                                int quarterYear;
                                // Category 2560 up to 2024 uses calendar quarters. If it is now
                                // quarter 2 of the current year, quarter 2 is current, quarter 1
                                // is outdated and quarter 3 is upcoming; any earlier year is
                                // outdated whatever its quarter.
                                if (category == 2560 && year <= 2024) {
                                    int currentQuarter = LessonUtils.getQuarterOfCurrentMonth();
                                    isCurrent = currentQuarter == quarter && year == ViewUtils.getCurrentYear();
                                    isOutdated = ViewUtils.getCurrentYear() > year
                                            || currentQuarter > quarter && year == ViewUtils.getCurrentYear();
                                    quarterYear = year;
                                } else {
                                    String startDate = LessonUtils.getQuarterStartDate(host, category, quarter, year);
                                    String weeks = LessonUtils.getQuarterWeeks(host, category, quarter, year);
                                    // Other categories derive the year and both flags from the
                                    // stored start date and week count.
                                    quarterYear = LessonUtils.resolveQuarterYear(quarter, startDate);
                                    isCurrent = LessonUtils.isQuarterCurrent(startDate, weeks);
                                    isOutdated = LessonUtils.isQuarterOutdated(startDate, weeks);
                                }
                                // Current is tested before outdated, so a quarter that passes both
                                // checks opens through the current-quarter launcher.
                                if (isCurrent) {
                                    Log.e(Lesson.logTag, "onClick: QUARTER IS CURRENT ");
                                    activity.launchCurrentQuarter(host);
                                    break;
                                }
                                if (isOutdated) {
                                    Log.e(Lesson.logTag, "onClick: QUARTER IS OUTDATED ");
                                    activity.launchLesson(category, quarter, year);
                                    break;
                                }
                                Log.e(Lesson.logTag, "onClick: QUARTER IS UPCOMING ");
                                // Builds "0", the quarter and the year. Quarter 3 of 2030 gives
                                // "032030", which is then looked for as a substring of the stored
                                // purchase id.
                                String quarterCode = "0".concat(String.valueOf(quarter)).concat(String.valueOf(quarterYear));
                                String purchaseId = LessonUtils.getUserLessonPurchaseId(host, category);
                                if (purchaseId != null && purchaseId.contains(quarterCode)) {
                                    activity.launchLesson(category, quarter, year);
                                    break;
                                }
                                // If purchases were never synced, the quarter data is set to 108.
                                // After a sync, an upcoming quarter with no matching purchase sets
                                // status 15 instead.
                                if (!LessonUtils.getPreferences(host).getBoolean("purchaseSync", false)) {
                                    LessonActivity.lessonViewModel.getQuarterData().setValue(108);
                                    break;
                                }
                                LessonActivity.lessonViewModel.statusData.setValue(15);
                                break;
                            } catch (Exception ex) {
                                Log.e(Lesson.logTag, "launchRequiredQuarter: ex == ", ex);
                                // Duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(host, "Kuna hitilafu kwenye mfumo", 0).show();
                                break;
                            }
                        case 103:
                            activity.launchCurrentQuarter(host);
                            break;
                        case 104:
                            LessonActivity.lessonViewModel.getMessageData()
                                    .setValue("Umefanikiwa kuunganishwa na akaunti yako ya google. Sasa unaweza kuendelea na huduma ya lesoni");
                            break;
                        case 105:
                            // Opens the login screen with host as the starting context.
                            host.startActivity(new Intent(host, LoginActivity.class));
                            break;
                        case 106:
                            LessonActivity.lessonViewModel.statusData.setValue(9);
                            break;
                        // Dismisses the payment prompt in all three branches, then runs one
                        // follow-up after 450 ms. The follow-up depends on whether there is a
                        // signed-in non-anonymous user, an anonymous or missing user, or no
                        // network.
                        case 107:
                            {
                                if (ViewUtils.isNetworkConnected(host)) {
                                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                    if (user != null && !user.isAnonymous()) {
                                        ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                                        // The SwitchRunnable receives the current user, so it is
                                        // built only after the null and anonymous checks.
                                        handler.postDelayed(new SwitchRunnable(activity, user, host, 7), 450L);
                                        break;
                                    }
                                    ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                                    handler.postDelayed(new ClickRunnable(11), 450L);
                                    break;
                                }
                                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                                handler.postDelayed(new DeferredAction(8), 450L);
                                break;
                            }
                        // With a network, hands a ManagedRunnable to DebugLogger.execute at once,
                        // without dismissing the prompt. Without a network, it dismisses the
                        // prompt and posts a delayed runnable.
                        case 108:
                            {
                                if (ViewUtils.isNetworkConnected(host)) {
                                    DebugLogger.execute(new ManagedRunnable(4, activity, host, false), host);
                                    break;
                                }
                                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                                handler.postDelayed(new ClickRunnable(6), 450L);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            // Null positions are ignored. Otherwise the drawers close first and the TaskRunner
            // with the position runs 450 ms later on a new Handler bound to the calling thread's
            // Looper.
            default:
                {
                    Integer position = (Integer) value;
                    QuoteContent content = (QuoteContent) owner;
                    if (position != null) {
                        ((DrawerLayout) extra).closeDrawers();
                        new Handler().postDelayed(new TaskRunner(24, content, position), 450L);
                    }
                    return;
                }
        }
    }
}
