// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package W;

import android.content.Context;

/** The context provider. */
public final class i_2 implements o7.a_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
