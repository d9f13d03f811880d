// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package X2;

/** A schema provider (kind 0 and 1). */
public final class f_2 implements o7.a_2 {
    public final W.i_2 context;
    public final int kind;

    public f_2(W.i_2 context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind;
    }
}
