// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package com.bumptech.glide;

/** The generational id of a work record: its id. */
public final class f_2 {
    public static Object g(u1.o_2 workSpec) {
        return workSpec.a;
    }

    // Member the app.serialization2 copies (PluginGeneratedSerialDescriptor.toString) call: the
    // element indices start until end (kotlin's until range).
    public static Iterable<Integer> m(int start, int end) {
        java.util.List<Integer> range = new java.util.ArrayList<>();
        for (int i = start; i < end; i++) {
            range.add(i);
        }
        return range;
    }
}
