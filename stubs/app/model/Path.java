// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Path {
    public final List<String> segments;

    public Path(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    public static Path fromString(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new Path(segments);
    }

    public String lastSegment() {
        return segments.isEmpty() ? "" : segments.get(segments.size() - 1);
    }

    public Object parent() {
        return new Path(segments.subList(0, Math.max(0, segments.size() - 1)));
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public String toString() {
        return canonicalString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments.toArray());
    }
}
