// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package W2;

/** The transport component: its providers. */
public final class k {
    public o7.a_2 a;
    public W.i_2 b;
    public o7.a_2 c;
    public X2.f_2 d;
    public o7.a_2 e;
    public o7.a_2 f;
}
