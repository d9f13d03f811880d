package app.format;

import java.util.List;

/**
 * String and list helpers for lesson labels: a prefix before a number, an index label, an order
 * key, and reading a parcel from its end.
 */
public final class LessonNumberFormat {

    /** prefix followed by value, e.g. withPrefix(2, "Quarter ") gives "Quarter 2". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** before, index, after: buildIndexLabel(3, "index [", "] == ") gives "index [3] == ". */
    public static String buildIndexLabel(int index, String before, String after) {
        return before + index + after;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The element n places from the end: fromEnd(1, list) is the last element. */
    public static Object fromEnd(int n, List list) {
        return list.get(list.size() - n);
    }

    /** TaskRunnable (kind 22) names withPrefix so. */
    public static String format(Object value, String prefix) {
        return withPrefix(value, prefix);
    }

    /** TaskRunnable (kind 22) names fromEnd so: getItem(1, content) is the entry's type, its last element. */
    public static Object getItem(int n, List list) {
        return fromEnd(n, list);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
