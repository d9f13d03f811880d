// Stand-in: androidx internal scroller that app.quotes.ActionRunnable (kind 4) calls; the app creates none of these; members are the called ones only.
package scroll;

public interface ListScroller {
    void scrollTo(int index);
}
