package app.data;

import android.content.ContentValues;

import com.google.firebase.firestore.DocumentSnapshot;

/** Copies lesson-day fields of a Firestore document into a row's values. */
public final class SnapshotFields {
    private SnapshotFields() {
    }

    /**
     * Puts the document's field putKey into values under column, and returns the document's field
     * returnKey (null when the field is missing).
     */
    public static String putAndGet(DocumentSnapshot document, String putKey, ContentValues values, String column, String returnKey) {
        values.put(column, document.getString(putKey));
        return document.getString(returnKey);
    }
}
