// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package Q5;

/** The backend registry provider. */
public final class h_2 implements o7.a_2 {
    public final int kind;
    public final Object context;
    public final Object schema;

    public h_2(int kind, Object context, Object schema) {
        this.kind = kind;
        this.context = context;
        this.schema = schema;
    }

    @Override
    public Object get() {
        return null;
    }
}
