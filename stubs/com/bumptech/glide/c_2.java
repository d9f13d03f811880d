// Stand-in: R8-merged helper class (Firestore Assert, Kotlin listOf) placed under Glide's package, which app.delay.TaskRunner (kinds 0, 2, 5, 11) calls; the app creates none of these; members are the called ones only.
package com.bumptech.glide;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    /** listOf(element). */
    public static <T> List<T> z(T element) {
        return Collections.singletonList(element);
    }

    /** Assert.hardAssert: throws when the condition fails. */
    public static void w(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
