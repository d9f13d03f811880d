// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package V2;

/** The upload worker: its context, backends, store, scheduler, executor and clocks. */
public final class t {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object s;
    public Object t;
    public Object u;
}
