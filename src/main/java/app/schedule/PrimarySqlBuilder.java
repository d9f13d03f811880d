package app.schedule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The adult (category 2340) lesson file: one table per quarter, one row per day, keyed on number.
 * Tables are made when a quarter is downloaded or checked, not in onCreate.
 */
public final class PrimarySqlBuilder extends SQLiteOpenHelper {

    public static PrimarySqlBuilder instance;

    public PrimarySqlBuilder(Context context) {
        super(context, "sabbath.db", null, 1);
    }

    public static PrimarySqlBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new PrimarySqlBuilder(context.getApplicationContext());
        }
        return instance;
    }

    public static String buildScheduleTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName
                + " (number INTEGER,dateToday TEXT,title TEXT,sabbathText TEXT,memoryText TEXT,finalText TEXT,bibleText TEXT,content TEXT,comments TEXT,uploadState INTEGER)";
    }

    public static String createTableSql2340(String tableName) {
        return buildScheduleTableSql(tableName);
    }

    /**
     * The per-quarter table name used before tables carried the year.
     */
    public static String getTableName(int quarter) {
        return "Quarter" + quarter;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
