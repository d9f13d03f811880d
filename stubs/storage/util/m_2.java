// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package storage.util;

/** EmojiCompat metadata loader callback. */
public abstract class m_2 {
    public abstract void a(Throwable throwable);
}
