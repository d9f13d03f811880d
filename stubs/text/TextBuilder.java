// Stand-in: R8 enum-ordinal helper (Firestore index matching) internal that storage.util.StorageUtil (matchesArrayContainsFilter, matchesFieldFilter) calls; the app creates none of these; members are the called ones only.
package text;

/** Enums R8 turned into ints (1-based): hasFlag(value, kind) is value == kind. */
public final class TextBuilder {
    public static boolean hasFlag(int value, int kind) {
        return value == kind;
    }
}
