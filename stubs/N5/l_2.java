// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package N5;

/** A store-config provider (and the scheduler settings, built without arguments). */
public final class l_2 implements o7.a_2 {
    public final Object context;
    public final int kind;

    public l_2() {
        this(null, 0);
    }

    public l_2(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
