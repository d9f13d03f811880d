// Stand-in: R8 enum-ordinal helper (Firestore / App Check internals) that app.delay.TaskRunner (kinds 12, 26) calls; the app creates none of these; members are the called ones only.
package app.text;

/** Enums R8 turned into ints (1-based): equality and the 0-based ordinal. */
public final class TextBuilder {
    public static boolean isSame(int a, int b) {
        return a == b;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
