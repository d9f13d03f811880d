package app.debug;

import android.app.Activity;
import android.content.ContentValues;

import com.google.firebase.firestore.DocumentSnapshot;


/**
 * Helpers of the lesson notes sync: copying note fields of a fetched document, and a task run off
 * the main thread (the task posts its own UI work back with runOnUiThread).
 */
public final class DebugLogger {

    /**
     * Puts the document's field under key into values, and returns the document's returnField (the
     * caller stores it under its own column).
     */
    public static String copyNoteField(DocumentSnapshot document, String field, ContentValues values, String key, String returnField) {
        values.put(key, document.getString(field));
        return document.getString(returnField);
    }

    public static void execute(Runnable task, Activity host) {
        helpers.DebugLogger.runInBackground(task, host);
    }
}
