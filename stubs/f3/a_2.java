// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package f3;

/** The two clocks. */
public final class a_2 {
    public static final Y4.a_2 a = new Y4.a_2();
    public static final W5.a_2 b = new W5.a_2();
}
