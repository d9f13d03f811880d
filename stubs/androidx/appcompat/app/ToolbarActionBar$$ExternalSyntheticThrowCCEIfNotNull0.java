// Stand-in: R8 synthetic helper (throws ClassCastException when its argument is not null) that the app.serialization2 copies call; members are the called ones only.
package androidx.appcompat.app;

public final class ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0 {
    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
