// Stand-in: R8-merged helper (Kotlin SetsKt.build) placed under Glide's package internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package com.bumptech.glide;

/** e(builder) builds the set: the builder itself. */
public final class e_2 {
    public static r7.j_2 e(r7.j_2 builder) {
        return builder;
    }
}
