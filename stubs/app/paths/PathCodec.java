// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.paths;

import app.model.Path;

public final class PathCodec {
    public static Path decode(String encoded) {
        return Path.fromString(encoded.replace('\u0001', '/'));
    }

    public static String encode(Object path) {
        return String.valueOf(path);
    }
}
