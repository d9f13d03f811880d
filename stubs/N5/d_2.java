// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package N5;

/** The work scheduler provider. */
public final class d_2 implements o7.a_2 {
    public final Object context;
    public final Object store;
    public final Object settings;

    public d_2(Object context, Object store, Object settings) {
        this.context = context;
        this.store = store;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return null;
    }
}
