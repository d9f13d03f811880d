// Stand-in: Firestore internal (util Assert: w = hardAssert, t = fail) that ActionDelegate, RowConsumer and CursorConsumer call; the app creates none of these; members are the called ones only.
package com.bumptech.glide;

public final class c_2 {
    private c_2() {
    }

    public static void w(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static AssertionError t(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    // Member app.delay.TaskRunner (kind 0) calls: the R8-merged Kotlin listOf(element).
    public static <T> java.util.List<T> z(T element) {
        return java.util.Collections.singletonList(element);
    }
}
