/*
 * Turns one database cursor row into in-memory state, with the int given at construction choosing
 * how. Kind 0 builds an IndexState from columns 1 to 5 and puts it into a Map under the row's
 * target id; kind 1 sets the first slot of a Boolean array when column 0 equals BUILD_OVERLAYS;
 * every other kind copies summary values into a TargetStore. The state object must have the type
 * its kind casts it to, or accept fails with a ClassCastException.
 */
package app.schedule;

import android.database.Cursor;

import app.async.Consumer;
import app.model.DocumentKey;
import app.model.IndexState;
import app.model.Offset;
import app.model.Version;
import app.paths.PathCodec;
import app.time.Timestamp;

import java.util.Map;

public final class CursorConsumer implements Consumer {
    public final int kind;
    public final Object state;

    /**
     * The constructor's storyId becomes kind; note the argument order is state first, then kind.
     */
    public CursorConsumer(Object state, int storyId) {
        this.kind = storyId;
        this.state = state;
    }

    @Override
    public final void accept(Object storyObject) {
        Object target = state;
        switch (kind) {
            case 0: {
                Cursor story = (Cursor) storyObject;
                int targetId = story.getInt(0);
                long lastListenSequenceNumber = story.getLong(1);
                Object baseVersion = Version.NONE;
                long index = story.getLong(2);
                int idx = story.getInt(3);
                // The Timestamp takes the int from column 3 first and the long from column 2
                // second, the same pairing the default branch uses.
                Version version = new Version(new Timestamp(idx, index));
                DocumentKey documentKey = new DocumentKey(PathCodec.decode(story.getString(4)));
                int targetCount = story.getInt(5);
                IndexState returnVal = new IndexState(lastListenSequenceNumber, new Offset(version, documentKey, targetCount));
                ((Map) target).put(Integer.valueOf(targetId), returnVal);
                return;
            }
            case 1: {
                Boolean[] hasOverlays = (Boolean[]) target;
                Cursor cursor = (Cursor) storyObject;
                try {
                    String migration = cursor.getString(0);
                    // Comparing from the constant side means a null column leaves the flag
                    // unchanged instead of throwing.
                    if ("BUILD_OVERLAYS".equals(migration)) {
                        hasOverlays[0] = true;
                    }
                } catch (IllegalArgumentException e) {
                    com.bumptech.glide.c_2.t("SQLitePersistence.DataMigration failed to parse: %s", e);
                    throw null;
                }
                return;
            }
            default: {
                Cursor cursor = (Cursor) storyObject;
                TargetStore listener = (TargetStore) target;
                listener.getClass();
                int highestId = cursor.getInt(0);
                listener.highestTargetId = highestId;
                int sequence = cursor.getInt(1);
                listener.highestListenSequence = sequence;
                Object baseVersion = Version.NONE;
                listener.lastRemoteVersion = new Version(new Timestamp(cursor.getInt(3), cursor.getLong(2)));
                listener.targetCount = cursor.getLong(4);
                return;
            }
        }
    }
}
