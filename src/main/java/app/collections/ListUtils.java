package app.collections;

import java.util.List;

/** Reads a list from its end. */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The fromEnd-th element counted from the end (1 is the last), or null when the list is null
     * or shorter than that. A page's parcel ends [..., comments, number], so 2 gives the comments
     * and 1 the row number.
     */
    public static Object safeGet(int fromEnd, List<?> list) {
        if (list == null || fromEnd < 1 || fromEnd > list.size()) {
            return null;
        }
        return list.get(list.size() - fromEnd);
    }
}
