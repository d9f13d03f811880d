// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package N5;

/** Providers built from other providers (store, uploader, runtime). */
public final class j_2 implements o7.a_2 {
    public final Object[] parts;

    public j_2(Object first, Object second) {
        this.parts = new Object[]{first, second};
    }

    public j_2(Object first, Object second, Object third) {
        this.parts = new Object[]{first, second, third};
    }

    public j_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.parts = new Object[]{first, second, third, fourth, fifth, kind};
    }

    @Override
    public Object get() {
        return null;
    }
}
