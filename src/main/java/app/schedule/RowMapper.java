/*
 * For each cursor row, copies column 1 as an int and columns 2 and 3 as strings into one-element
 * arrays shared with the caller, then hands the callback, the map and the cursor to processRow.
 * Column 0 is not read here. The arrays are overwritten on every row, so after iteration they hold
 * the last row's values.
 */
package app.schedule;

import android.database.Cursor;

import app.async.BackgroundTasks;
import app.async.Consumer;
import app.store.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

public final class RowMapper implements Consumer {
    public final ViewModelProvider db;
    public final int[] ids;
    public final String[] firstValues;
    public final BackgroundTasks callback;
    public final String[] secondValues;
    public final Map thirdValues;

    public RowMapper(ViewModelProvider db, int[] ids, String[] firstValues, String[] secondValues, BackgroundTasks callback, HashMap thirdValues) {
        this.db = db;
        this.ids = ids;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.callback = callback;
        this.thirdValues = thirdValues;
    }

    @Override
    public final void accept(Object row) {
        Cursor cursor = (Cursor) row;
        ViewModelProvider db = this.db;
        db.getClass();
        ids[0] = cursor.getInt(1);
        firstValues[0] = cursor.getString(2);
        secondValues[0] = cursor.getString(3);
        db.processRow(callback, thirdValues, cursor);
    }
}
