package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the gallery albums (LauncherActivity.albumList, AlbumsEmptyCheckRunnable): kind 2 puts
 * the most recently changed album first; any other kind orders them by name.
 */
public final class AlbumComparator implements Comparator<Object> {
    public final int kind;

    public AlbumComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        File a = (File) first;
        File b = (File) second;
        if (kind == 2) {
            return Long.compare(b.lastModified(), a.lastModified());
        }
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
