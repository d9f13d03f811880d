/*
 * Keeps one SQLite helper per lesson database file, each created lazily by its static getter and
 * tagged with a variant number that picks the table schema. Every schema has one table per
 * quarter, named by LessonUtils.getQuarterTableName, for each year from 2024 through the current
 * year. onCreate builds those tables for a new file. onUpgrade first counts rows in the current
 * year's quarter tables to set hasData, then runs the same creation step so tables for newly
 * reached years appear.
 */
package app.lesson2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.lesson.LessonUtils;
import app.util.ViewUtils;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonDatabase extends SQLiteOpenHelper {

    /**
     * Lazily filled by the matching getter below and held in a static field, so every caller
     * shares one helper per file.
     */
    public static LessonDatabase beginnerDb;
    public static LessonDatabase kindergartenDb;
    public static LessonDatabase primaryDb;
    /**
     * Schema selector read by onCreate and onUpgrade: 0 adds a parentsNote column, 1 uses
     * buildBasicTableSql, and any other value uses buildCreateTableSql.
     */
    public final int variant;
    /**
     * Set only in onUpgrade, so it stays false unless the stored file had a lower version than
     * this helper when it was opened; true means some current-year quarter table had at least one
     * row.
     */
    public boolean hasData;

    public LessonDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int variant) {
        super(context, name, factory, version);
        this.variant = variant;
    }

    public static void createBasicTables(SQLiteDatabase db) {
        // Runs from 2024 up to and including the current year, four quarters each; with a current
        // year of 2025 this issues eight statements, and before 2024 it issues none.
        for (int i = 2024; i <= ViewUtils.getCurrentYear(); i++) {
            for (int quarter = 1; quarter <= 4; quarter++) {
                String tableName = LessonUtils.getQuarterTableName(quarter, i);
                // IF NOT EXISTS leaves existing tables and their rows untouched, so a repeated
                // call only adds tables for years not yet present.
                db.execSQL(buildBasicTableSql(tableName));
            }
        }
    }

    /**
     * Same columns as buildBasicTableSql; the table name is concatenated straight into the SQL, so
     * it must already be a valid identifier.
     */
    public static String buildCreateTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "number INTEGER," + "title TEXT," + "bibleText TEXT," + "message TEXT," + "reference TEXT," + "lessonStory TEXT," + "content TEXT" + ")";
    }

    public static LessonDatabase getBeginnerDatabase(Context context) {
        if (beginnerDb == null) {
            // Built with the application context so the cached helper does not keep the caller's
            // Context alive; version 1 and variant 0 give the parentsNote schema.
            beginnerDb = new LessonDatabase(
                    context.getApplicationContext(),
                    "beginner.db",
                    null,
                    1,
                    0 // Set the variant for beginner
            );
        }
        return beginnerDb;
    }

    public static LessonDatabase getKindergartenDatabase(Context context) {
        if (kindergartenDb == null) {
            // Variant 1 selects the basic schema from buildBasicTableSql.
            kindergartenDb = new LessonDatabase(
                    context.getApplicationContext(),
                    "kindergarten.db",
                    null,
                    1,
                    1 // Set the variant for kindergarten
            );
        }
        return kindergartenDb;
    }

    public static LessonDatabase getPrimaryDatabase(Context context) {
        if (primaryDb == null) {
            // Variant 2 falls to the default branch, which uses buildCreateTableSql.
            primaryDb = new LessonDatabase(
                    context.getApplicationContext(),
                    "primary.db",
                    null,
                    1,
                    2 // Set the variant for primary
            );
        }
        return primaryDb;
    }

    public static String buildParentsNoteTableSql(String tableName) {
        // Differs from the other builders only by the parentsNote column placed between reference
        // and lessonStory.
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "number INTEGER," + "title TEXT," + "bibleText TEXT," + "message TEXT," + "reference TEXT," + "parentsNote TEXT," + "lessonStory TEXT," + "content TEXT" + ")";
    }

    public static String buildBasicTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "number INTEGER," + "title TEXT," + "bibleText TEXT," + "message TEXT," + "reference TEXT," + "lessonStory TEXT," + "content TEXT" + ")";
    }

    public static void createParentsNoteTables(SQLiteDatabase db) {
        for (int i = 2024; i <= ViewUtils.getCurrentYear(); i++) {
            for (int quarter = 1; quarter <= 4; quarter++) {
                String tableName = LessonUtils.getQuarterTableName(quarter, i);
                db.execSQL(buildParentsNoteTableSql(tableName));
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLiteOpenHelper calls this only when the database file is first created; each case
        // builds every quarter table from 2024 through the current year with its variant's schema.
        switch (variant) {
            case 0:
                createParentsNoteTables(db);
                break;
            case 1:
                createBasicTables(db);
                break;
            default:
                for (int i = 2024; i <= ViewUtils.getCurrentYear(); i++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        String tableName = LessonUtils.getQuarterTableName(quarter, i);
                        db.execSQL(buildCreateTableSql(tableName));
                    }
                }
                break;
        }
    }

    // Probes the current year's quarter tables for rows, then (re)creates the tables.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Shared across loop iterations, so it keeps the last probed quarter's row count; it stays
        // 0 when every query failed or every table was empty.
        int count = 0;

        switch (variant) {
            case 0:
                int year = ViewUtils.getCurrentYear();
                // Checks quarters 1 to 4 of the current year in order and stops at the first one
                // with rows.
                for (int quarterIndex = 1; quarterIndex <= 4; quarterIndex++) {
                    String[] columns = {"number", "title"};
                    Log.e(Lesson.logTag, "onClick: quarterIndex to open == " + quarterIndex);

                    String tableName = LessonUtils.getQuarterTableName(quarterIndex, year);
                    try {
                        // Throws if the table does not exist yet, for example for a year reached
                        // since the tables were last created; the catch then leaves count as it
                        // was.
                        Cursor c = db.query(tableName, columns, null, null, null, null, null);
                        // count is stored before the row reads below, so a table with fewer than
                        // four rows, where reading at an absent position throws, still reports its
                        // real row count.
                        count = c.getCount();
                        // Cursor positions are zero-based, so these three reads log the second,
                        // third and fourth titles.
                        c.moveToPosition(1);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(2);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(3);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("FirebaseCrashlytics", "onClick: cursor for quarter " + quarterIndex + count + " == ", null);
                    Log.e(Lesson.logTag, "onClick: cursor for quarter " + quarterIndex + " == " + count);

                    if (count != 0) {
                        break;
                    }
                }
                // Example: quarter 1 is empty and quarter 2 has 13 rows, so the loop stops at
                // quarter 2 with count 13 and hasData becomes true.
                hasData = count != 0;
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int i = oldVersion; i < newVersion; i++) {
                }

                // Runs after the probe so the count reflects the tables as they were before any
                // new ones are added.
                createParentsNoteTables(db);
                break;
            case 1:
                // Same probe as case 0, followed by tables with the basic schema.
                int year1 = ViewUtils.getCurrentYear();
                for (int quarterIndex = 1; quarterIndex <= 4; quarterIndex++) {
                    String[] columns = {"number", "title"};
                    Log.e(Lesson.logTag, "onClick: quarterIndex to open == " + quarterIndex);

                    String tableName = LessonUtils.getQuarterTableName(quarterIndex, year1);
                    try {
                        Cursor c = db.query(tableName, columns, null, null, null, null, null);
                        count = c.getCount();
                        c.moveToPosition(1);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(2);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(3);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("FirebaseCrashlytics", "onClick: cursor for quarter " + quarterIndex + count + " == ", null);
                    Log.e(Lesson.logTag, "onClick: cursor for quarter " + quarterIndex + " == " + count);

                    if (count != 0) {
                        break;
                    }
                }
                hasData = count != 0;
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int i = oldVersion; i < newVersion; i++) {
                }

                createBasicTables(db);
                break;
            default:
                // Same probe again for every other variant, followed by tables from
                // buildCreateTableSql.
                int year2 = ViewUtils.getCurrentYear();
                for (int quarterIndex = 1; quarterIndex <= 4; quarterIndex++) {
                    String[] columns = {"number", "title"};
                    Log.e(Lesson.logTag, "onClick: quarterIndex to open == " + quarterIndex);

                    String tableName = LessonUtils.getQuarterTableName(quarterIndex, year2);
                    try {
                        Cursor c = db.query(tableName, columns, null, null, null, null, null);
                        count = c.getCount();
                        c.moveToPosition(1);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(2);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.moveToPosition(3);
                        Log.e(Lesson.logTag, "onClick: title 1 ==  " + c.getString(c.getColumnIndexOrThrow("title")));
                        c.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("FirebaseCrashlytics", "onClick: cursor for quarter " + quarterIndex + count + " == ", null);
                    Log.e(Lesson.logTag, "onClick: cursor for quarter " + quarterIndex + " == " + count);

                    if (count != 0) {
                        break;
                    }
                }
                hasData = count != 0;
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int i = oldVersion; i < newVersion; i++) {
                }

                for (int i = 2024; i <= ViewUtils.getCurrentYear(); i++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        String tableName = LessonUtils.getQuarterTableName(quarter, i);
                        db.execSQL(buildCreateTableSql(tableName));
                    }
                }
                break;
        }
    }

    /** Quarter table of category 2560 (beginner lessons). */
    public static String createTableSql2560(String tableName) {
        // Alias for the parentsNote builder, the schema that variant 0 uses.
        return buildParentsNoteTableSql(tableName);
    }

    /** Quarter table of category 2780 (kindergarten lessons). */
    public static String createTableSql2780(String tableName) {
        // Alias for buildBasicTableSql, the schema that variant 1 uses.
        return buildBasicTableSql(tableName);
    }

    /** Quarter table of category 2910 (primary lessons). */
    public static String createTableSql2910(String tableName) {
        // Alias for buildCreateTableSql, the schema used by variants other than 0 and 1.
        return buildCreateTableSql(tableName);
    }
}
