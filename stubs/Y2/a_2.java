// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package Y2;


/** Double-check: a provider that creates its object once. */
public final class a_2 implements o7.a_2 {
    private final o7.a_2 delegate;
    private Object instance;

    private a_2(o7.a_2 delegate) {
        this.delegate = delegate;
    }

    public static o7.a_2 a(o7.a_2 delegate) {
        return delegate instanceof Y2.a_2 ? delegate : new Y2.a_2(delegate);
    }

    @Override
    public synchronized Object get() {
        if (instance == null) {
            instance = delegate.get();
        }
        return instance;
    }
}
