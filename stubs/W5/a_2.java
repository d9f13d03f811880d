// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package W5;

/** A monotonic clock. */
public class a_2 {
    public long a() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
