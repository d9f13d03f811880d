/*
 * Creates and upgrades SQLite databases made of per-quarter content tables, with one helper class
 * serving several database files that differ by the schemaVariant given to the constructor. Static
 * getters lazily build one cached helper per file on the application context, each with its own
 * file name, version and variant. onCreate and onUpgrade then switch on the variant to pick which
 * tables to build. Most variants make one table per quarter for every year from a fixed start year
 * through ViewUtils.getCurrentYear(), named by LessonUtils.getQuarterTableName. The build…Sql
 * methods return CREATE TABLE IF NOT EXISTS statements, so running them again over existing tables
 * keeps those tables and their rows.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import app.lesson.LessonUtils;
import app.schedule.PrimarySqlBuilder;
import app.util.ViewUtils;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate when the database file has no schema yet and
 * onUpgrade when the stored version is below the version passed to the constructor; in both cases
 * schemaVariant chooses the branch.
 */
public final class ContentDbHelper extends SQLiteOpenHelper {

    // Selects which schema this helper creates and upgrades
    public final int schemaVariant;
    /**
     * Process-wide cached helpers. Each getter below fills its field on first call and returns the
     * same instance after that, so each database file has one helper per process.
     */
    public static ContentDbHelper cornerstone, inverse, powerpoint, notesDb, lessons, quote, teachersNotes;
    /**
     * Lesson-insight schema: number, title, reference, insight, study content and comments.
     * tableName is joined in unquoted, so it must already be a valid SQL identifier.
     */
    public static String buildLessonInsightTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (number INTEGER,title TEXT,reference TEXT,lessonInsight TEXT,studyContent TEXT,comments TEXT)";
    }

    /**
     * Lesson schema with one text column per lesson section (intro through inquire). Variant 4 and
     * createTableSql2420 use it.
     */
    public static String buildLessonTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (number INTEGER,title TEXT,intro TEXT,inscribe TEXT,ingest TEXT,interpret TEXT,inspect TEXT,invite TEXT,insight TEXT,inquire TEXT)";
    }

    /**
     * Story schema with bible text, message, reference, story and content columns. Variant 6 and
     * createTableSql3120 use it.
     */
    public static String buildStoryTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (number INTEGER,title TEXT,bibleText TEXT,message TEXT,reference TEXT,lessonStory TEXT,content TEXT)";
    }

    /**
     * Daily schema for the fixed semester tables of variant 7. The favorites column is an INTEGER
     * per row.
     */
    public static String buildDailyTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (number INTEGER,dateToday TEXT,title TEXT,content TEXT,reference TEXT,favorites INTEGER)";
    }

    /**
     * Version 7 with variant 1, so onUpgrade's per-version steps for 6 and 7 apply to this file.
     * The application context is passed so the static cache does not keep an activity alive.
     */
    public static ContentDbHelper getTeachersNotes(Context context) {
        if (teachersNotes == null) {
            teachersNotes = new ContentDbHelper(context.getApplicationContext(), "teachers.Notes.db", null, 7, 1);
        }
        return teachersNotes;
    }

    /**
     * Inside-story schema: five page columns, each paired with a comments column and an INTEGER
     * upload-state column, numbered 1 to 5.
     */
    public static String buildInsideStoryTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (number INTEGER,insideStory TEXT,page1 TEXT,page2 TEXT,page3 TEXT,page4 TEXT,page5 TEXT,commentsData1 TEXT,commentsData2 TEXT,commentsData3 TEXT,commentsData4 TEXT,commentsData5 TEXT,uploadState1 INTEGER,uploadState2 INTEGER,uploadState3 INTEGER,uploadState4 INTEGER,uploadState5 INTEGER)";
    }

    /**
     * Version 1 with variant 2 (lesson-insight tables from 2024 onward).
     */
    public static ContentDbHelper getCornerstone(Context context) {
        if (cornerstone == null) {
            cornerstone = new ContentDbHelper(context.getApplicationContext(),"cornerstone.db", null, 1, 2);
        }
        return cornerstone;
    }
    /**
     * Week schema. Unlike the others, its column names start with capitals, such as Number and
     * Week. Any SQL that names them must match.
     */
    public static String buildWeekTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS "
                + tableName
                + " (Number INTEGER,Week TEXT,Title TEXT,bibleText TEXT,Content TEXT)";
    }

    /**
     * Version 1 with variant 4 (lesson tables from 2025 onward).
     */
    public static ContentDbHelper getInverse(Context context) {
        if (inverse == null) {
            inverse = new ContentDbHelper(context.getApplicationContext(),"inverse.db", null, 1, 4);
        }
        return inverse;
    }

    /**
     * Version 1 with variant 6 (story tables from 2024 onward).
     */
    public static ContentDbHelper getPowerpoint(Context context) {
        if (powerpoint == null) {
            powerpoint = new ContentDbHelper(context.getApplicationContext(),"powerpoint.db", null, 1, 6);
        }
        return powerpoint;
    }

    /**
     * Version 1 with variant 7 (the two fixed semester tables).
     */
    public static ContentDbHelper getQuote(Context context) {
        if (quote == null) {
            quote = new ContentDbHelper(context.getApplicationContext(),"quote.db", null, 1, 7);
        }
        return quote;
    }

    /**
     * Opens kesha.db at version 1 with variant 0. Its semester tables carry bibleText and
     * bibleTextReference columns in place of reference and favorites.
     */
    public ContentDbHelper(Context context) {
        super(context, "kesha.db", null, 1);
        this.schemaVariant = 0;
    }

    /**
     * version drives whether SQLiteOpenHelper calls onCreate or onUpgrade, and schemaVariant
     * drives what those callbacks build. The variant is final, so one helper instance always
     * manages a single schema.
     */
    public ContentDbHelper(Context context,String name, SQLiteDatabase.CursorFactory factory, int version, int schemaVariant) {
        super(context, name, factory, version);
        this.schemaVariant = schemaVariant;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Java matches case 0 even though it is written after default, because the order of case
        // labels does not affect matching. default catches every variant outside 0 to 7.
        switch (schemaVariant) {
            case 1:
                // Both year and quarter bounds are inclusive. With a current year of 2023 this
                // runs 3 years × 4 quarters = 12 inside-story CREATE statements.
                int startYear = 2021;
                for (int year = startYear; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildInsideStoryTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 2:
                // Starts two years later than variant 1. With a current year of 2025 this builds 2
                // × 4 = 8 insight tables.
                int startYear2 = 2024;
                for (int year = startYear2; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildLessonInsightTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 3:
                createSabbathNotesTables(db);
                break;
            case 4:
                createLessonTables(db);
                break;
            case 5:
                createIntroNotesTables(db);
                break;
            case 6:
                int startYear4 = 2024;
                for (int year = startYear4; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildStoryTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 7:
                // These table names are fixed rather than per quarter, so the table count does not
                // grow with the year.
                db.execSQL(buildDailyTableSql("semester1"));
                db.execSQL(buildDailyTableSql("semester2"));
                break;
            default:
                // getYearKey gives one table name for the current year. Because of IF NOT EXISTS,
                // passes after the first find that table present and change nothing.
                for (int qtr = 1; qtr <= 4; qtr++) {
                    db.execSQL(buildWeekTableSql(CartoonActivity.Companion.getYearKey(ViewUtils.getCurrentYear())));
                }
                break;
            case 0:
                // Built inline with the same names as variant 7's tables but a different column
                // set, so the two variants must stay in separate database files.
                db.execSQL("CREATE TABLE IF NOT EXISTS semester1 (number INTEGER,dateToday TEXT,title TEXT,bibleText TEXT,bibleTextReference TEXT,content TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS semester2 (number INTEGER,dateToday TEXT,title TEXT,bibleText TEXT,bibleTextReference TEXT,content TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch ends by making sure its variant's tables exist, so an upgrade also adds
        // tables for years reached since the file was created.
        switch (schemaVariant) {
            case 1:
                // Walks one version at a time. ++oldVersion is the version being reached, so an
                // upgrade from 5 to 7 runs case 6 and then case 7, while steps to versions 2
                // through 5 match no case. break upgradeSteps leaves the whole loop on the first
                // failed step, but the table creation after the loop still runs.
                upgradeSteps:
                while (oldVersion < newVersion) {
                    switch (++oldVersion) {
                        case 6:
                            try {
                                for (int j = 1; j <= 4; j++) {
                                    // Drops the four tables whose names
                                    // PrimarySqlBuilder.getTableName gives for indexes 1 to 4. IF
                                    // EXISTS keeps an absent table from throwing.
                                    db.execSQL("DROP TABLE IF EXISTS " + PrimarySqlBuilder.getTableName(j));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e(Lesson.logTag, "Exception running upgrade script:", ex);
                                break upgradeSteps;
                            }
                            // This break exits only the inner switch, so the while loop moves on
                            // to the next version.
                            break;
                        case 7:
                            try {
                                for (int j = 1; j <= 4; j++) {
                                    db.execSQL("DROP TABLE IF EXISTS " + PrimarySqlBuilder.getTableName(j));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e(Lesson.logTag, "Exception running upgrade script:", ex);
                                break upgradeSteps;
                            }
                            break;
                    }
                }

                // Recreates any inside-story table that is missing after the drops, for every year
                // from 2021 through the current one.
                for (int year = 2021; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildInsideStoryTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 2:
                // Probes the current year's four quarter tables in order, logging each row count
                // and some titles, and stops at the first quarter that has rows. The probe only
                // reads and logs; it changes no table.
                int currentYear2 = ViewUtils.getCurrentYear();
                int rowCount2 = 0;
                for (int qtr2 = 1; qtr2 <= 4; qtr2++) {
                    String[] columns2 = {"number", "title"};
                    String eMessage = "onClick: quarterIndex to open == " + qtr2;
                    Log.e(Lesson.logTag, eMessage);
                    String quarterToOpen = LessonUtils.getQuarterTableName(qtr2, currentYear2);
                    // A query on a missing table, or a failed read, lands in the catch, which logs
                    // it. The count then keeps its previous value, which is 0 whenever the loop is
                    // still running, so the next quarter is tried.
                    try {
                        Cursor cursor = db.query(
                                quarterToOpen,
                                columns2,                     // The array of columns to return (pass null to get all)
                                null,              // The columns for the WHERE clause
                                null,          // The values for the WHERE clause
                                null,                     // don't group the rows
                                null,                     // don't filter by row groups
                                null               // The sort order
                        );
                        // The count is stored before the position reads, so a failed read later in
                        // the block still leaves the real count for the stop test.
                        rowCount2 = cursor.getCount();
                        cursor.moveToPosition(1);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(2);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(3);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.close();
                    }catch (Exception ex) {
                        Log.e(Lesson.logTag, "Exception running upgrade script:", ex);
                    }
                    eMessage = "onClick: cursor for quarter " + qtr2 + " == " + rowCount2;
                    Log.e("FirebaseCrashlytics", eMessage, null);
                    Log.e(Lesson.logTag, eMessage);
                    // stop at the first quarter that has rows
                    if (rowCount2 != 0) {
                        break;
                    }
                }
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int version = oldVersion; version < newVersion; version++) {
                    // no migration steps are defined for these versions
                }
                // No table is dropped in this variant, so existing insight tables keep their rows
                // and only missing years are added from 2024 onward.
                for (int year = 2024; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildLessonInsightTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 3:
                // Same read-only probe as variant 2, reading only the number column.
                int currentYear3 = ViewUtils.getCurrentYear();
                int rowCount3 = 0;
                String quarterToOpen;
                int qtr2;
                for (qtr2 = 1; qtr2 <= 4; qtr2++) {
                    String[] columns2 = {"number"};
                    String eMessage = "onClick: quarterIndex to open == " + qtr2;
                    Log.e(Lesson.logTag, eMessage);
                    quarterToOpen = LessonUtils.getQuarterTableName(qtr2, currentYear3);
                    try {
                        Cursor cursor = db.query(
                                quarterToOpen,
                                columns2,                     // The array of columns to return (pass null to get all)
                                null,              // The columns for the WHERE clause
                                null,          // The values for the WHERE clause
                                null,                     // don't group the rows
                                null,                     // don't filter by row groups
                                null               // The sort order
                        );
                        rowCount3 = cursor.getCount();
                        cursor.moveToPosition(1);
                        eMessage = "onClick: index  ==  " + cursor.getString(cursor.getColumnIndexOrThrow("number"));

                        Log.e(Lesson.logTag, eMessage);
                        cursor.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    eMessage = "onClick: cursor for quarter " + qtr2 + " == " + rowCount3;

                    Log.e("FirebaseCrashlytics", eMessage, null);
                    Log.e(Lesson.logTag, eMessage);
                    if (rowCount3 != 0) break;
                }
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                // Runs once per version step and drops every quarter table from 2024 onward on
                // each pass. After the first pass the drops find nothing. A failed drop ends the
                // loop, and the tables are still rebuilt below.
                while (oldVersion < newVersion) {
                    oldVersion++;
                    try {
                        for (int year = 2024; year <= ViewUtils.getCurrentYear(); year++) {
                            for (int quarter = 1; quarter <= 4; quarter++) {
                                db.execSQL("DROP TABLE IF EXISTS " + LessonUtils.getQuarterTableName(quarter, year));
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(Lesson.logTag, "Exception running upgrade script:", ex);
                        break;
                    }
                }
                // Rebuilds the dropped tables empty with the notes schema, so any version change
                // in this variant discards the notes stored before it.
                createSabbathNotesTables(db);
                break;
            case 4:
                // Same read-only probe as variant 2, logging titles at positions 1 to 3.
                int currentYear4 = ViewUtils.getCurrentYear();
                int rowCount4 = 0;
                String quarterToOpen2;
                int qtr3;
                for (qtr3 = 1; qtr3 <= 4; qtr3++) {
                    String[] columns2 = {"number", "title"};
                    String eMessage = "onClick: quarterIndex to open == " + qtr3;
                    Log.e(Lesson.logTag, eMessage);
                    quarterToOpen2 = LessonUtils.getQuarterTableName(qtr3, currentYear4);
                    try {
                        Cursor cursor = db.query(
                                quarterToOpen2,
                                columns2,                     // The array of columns to return (pass null to get all)
                                null,              // The columns for the WHERE clause
                                null,          // The values for the WHERE clause
                                null,                     // don't group the rows
                                null,                     // don't filter by row groups
                                null               // The sort order
                        );
                        rowCount4 = cursor.getCount();
                        cursor.moveToPosition(1);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(2);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(3);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    eMessage = "onClick: cursor for quarter " + qtr3 + " == " + rowCount4;

                    Log.e("FirebaseCrashlytics", eMessage, null);
                    Log.e(Lesson.logTag, eMessage);
                    if (rowCount4 != 0) break;
                }
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int version = oldVersion; version < newVersion; version++) {
                    // no migration steps are defined for these versions
                }
                // Nothing was dropped, so createLessonTables only adds missing tables from 2025
                // onward. Existing lesson tables keep their columns and rows.
                createLessonTables(db);
                break;
            case 5:
                // Same read-only probe as variant 3, on the number column.
                int currentYear5 = ViewUtils.getCurrentYear();
                int rowCount5 = 0;
                String quarterToOpen3;
                int qtr4;
                for (qtr4 = 1; qtr4 <= 4; qtr4++) {
                    String[] columns2 = {"number"};
                    String eMessage = "onClick: quarterIndex to open == " + qtr4;
                    Log.e(Lesson.logTag, eMessage);
                    quarterToOpen3 = LessonUtils.getQuarterTableName(qtr4, currentYear5);
                    try {
                        Cursor cursor = db.query(
                                quarterToOpen3,
                                columns2,                     // The array of columns to return (pass null to get all)
                                null,              // The columns for the WHERE clause
                                null,          // The values for the WHERE clause
                                null,                     // don't group the rows
                                null,                     // don't filter by row groups
                                null               // The sort order
                        );
                        rowCount5 = cursor.getCount();
                        cursor.moveToPosition(1);
                        eMessage = "onClick: index  ==  " + cursor.getString(cursor.getColumnIndexOrThrow("number"));

                        Log.e(Lesson.logTag, eMessage);
                        cursor.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    eMessage = "onClick: cursor for quarter " + qtr4 + " == " + rowCount5;

                    Log.e("FirebaseCrashlytics", eMessage, null);
                    Log.e(Lesson.logTag, eMessage);
                    if (rowCount5 != 0) break;
                }
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                // Drops only tables from 2025 onward, once per version step. A failure stops the
                // loop early.
                while (oldVersion < newVersion) {
                    oldVersion++;
                    try {
                        for (int year = 2025; year <= ViewUtils.getCurrentYear(); year++) {
                            for (int quarter = 1; quarter <= 4; quarter++) {
                                db.execSQL("DROP TABLE IF EXISTS " + LessonUtils.getQuarterTableName(quarter, year));
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(Lesson.logTag, "Exception running upgrade script:", ex);
                        break;
                    }
                }
                // Rebuilds the dropped quarter tables empty with the intro-notes schema.
                createIntroNotesTables(db);
                break;
            case 6:
                // Same read-only probe as variant 2, on number and title.
                int currentYear6 = ViewUtils.getCurrentYear();
                int rowCount6 = 0;
                String quarterToOpen4;
                int qtr5;
                for (qtr5 = 1; qtr5 <= 4; qtr5++) {
                    String[] columns2 = {"number", "title"};
                    String eMessage = "onClick: quarterIndex to open == " + qtr5;
                    Log.e(Lesson.logTag, eMessage);
                    quarterToOpen4 = LessonUtils.getQuarterTableName(qtr5, currentYear6);
                    try {
                        Cursor cursor = db.query(
                                quarterToOpen4,
                                columns2,                     // The array of columns to return (pass null to get all)
                                null,              // The columns for the WHERE clause
                                null,          // The values for the WHERE clause
                                null,                     // don't group the rows
                                null,                     // don't filter by row groups
                                null                     // The sort order
                        );
                        rowCount6 = cursor.getCount();
                        cursor.moveToPosition(1);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(2);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.moveToPosition(3);
                        eMessage = "onClick: title 1 ==  " + cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        Log.e(Lesson.logTag, eMessage);
                        cursor.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    eMessage = "onClick: cursor for quarter " + qtr5 + " == " + rowCount6;

                    Log.e("FirebaseCrashlytics", eMessage, null);
                    Log.e(Lesson.logTag, eMessage);
                    if (rowCount6 != 0) break;
                }
                Log.e(Lesson.logTag, "Updating table from " + oldVersion + " to " + newVersion);
                for (int version = oldVersion; version < newVersion; version++) {
                    // no migration steps are defined for these versions
                }
                // No drops in this variant, so this only adds story tables missing for 2024
                // through the current year.
                for (int year = 2024; year <= ViewUtils.getCurrentYear(); year++) {
                    for (int quarter = 1; quarter <= 4; quarter++) {
                        db.execSQL(buildStoryTableSql(LessonUtils.getQuarterTableName(quarter, year)));
                    }
                }
                break;
            case 7:
                // Drops both semester tables and rebuilds them through onCreate, which takes the
                // case 7 branch again. Every version change therefore empties these tables,
                // favorites included.
                db.execSQL("DROP TABLE IF EXISTS semester1");
                db.execSQL("DROP TABLE IF EXISTS semester2");
                onCreate(db);
                break;
            default:
                // The name depends on the current year only. Week tables keyed to earlier years
                // are left untouched, and this year's table is replaced with an empty one.
                String tableName = CartoonActivity.Companion.getYearKey(ViewUtils.getCurrentYear());
                for (int qtrIndex = 1; qtrIndex <= 4; qtrIndex++) {
                    db.execSQL("DROP TABLE IF EXISTS " + tableName);
                    db.execSQL(buildWeekTableSql(tableName));
                }
                break;
            case 0:
                // Same drop-and-recreate as variant 7, but onCreate rebuilds the case 0 schema
                // with its bible-text columns.
                db.execSQL("DROP TABLE IF EXISTS semester1");
                db.execSQL("DROP TABLE IF EXISTS semester2");
                onCreate(db);
        }
    }

    /**
     * Static, so it needs only an open database and no helper instance. Makes four notes tables
     * per year from 2024 onward, each with main, sabbath and six per-day note columns.
     */
    public static void createSabbathNotesTables(SQLiteDatabase db) {
        int startYear3 = 2024;
        for (int year = startYear3; year <= ViewUtils.getCurrentYear(); year++) {
            for (int quarter = 1; quarter <= 4; quarter++) {
                db.execSQL("CREATE TABLE IF NOT EXISTS "
                        + LessonUtils.getQuarterTableName(quarter, year)
                        + " (number INTEGER,main_notes TEXT,sabbath_notes TEXT,day_01 TEXT,day_02 TEXT,day_03 TEXT,day_04 TEXT,day_05 TEXT,day_06 TEXT)");
            }
        }
    }

    /**
     * Four lesson tables per year from 2025 through the current year. For 2026 that makes 8
     * tables.
     */
    public static void createLessonTables(SQLiteDatabase db) {
        int startYear3 = 2025;
        for (int year = startYear3; year <= ViewUtils.getCurrentYear(); year++) {
            for (int quarter = 1; quarter <= 4; quarter++) {
                db.execSQL(buildLessonTableSql(LessonUtils.getQuarterTableName(quarter, year)));
            }
        }
    }

    /**
     * Four intro-notes tables per year from 2025 onward. Each has one notes column per lesson
     * section plus an INTEGER upload_status.
     */
    public static void createIntroNotesTables(SQLiteDatabase db) {
        int startYear3 = 2025;
        for (int year = startYear3; year <= ViewUtils.getCurrentYear(); year++) {
            for (int quarter = 1; quarter <= 4; quarter++) {
                db.execSQL("CREATE TABLE IF NOT EXISTS "
                        + LessonUtils.getQuarterTableName(quarter, year)
                        + " (number INTEGER,intro_notes TEXT,inscribe_notes TEXT,ingest_notes TEXT,interpret_notes TEXT,inspect_notes TEXT,invite_notes TEXT,insight_notes TEXT,inquire_notes TEXT,upload_status INTEGER)");
            }
        }
    }

    /** Quarter table of category 2420 (inverse lessons). */
    public static String createTableSql2420(String tableName) {
        // Same schema that variant 4, used by getInverse, builds through createLessonTables.
        return buildLessonTableSql(tableName);
    }

    /** Quarter table of category 3120 (PowerPoint lessons). */
    public static String createTableSql3120(String tableName) {
        // Same schema that variant 6, used by getPowerpoint, builds for each quarter.
        return buildStoryTableSql(tableName);
    }

    /** Quarter table of category 3560 (cornerstone lessons). */
    public static String createTableSql3560(String tableName) {
        // Same schema that variant 2, used by getCornerstone, builds for each quarter.
        return buildLessonInsightTableSql(tableName);
    }
}
