// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package s0;

/** EmojiCompat metadata loader. */
public interface h_2 {
    void a(storage.util.m_2 callback);
}
