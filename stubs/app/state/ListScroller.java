// Stand-in: library internal that app.ui.DeferredTask and app.quotes.ActionRunnable call; the app creates none of these; members are the called ones only.
package app.state;

public interface ListScroller {
    void setVisible(boolean visible);
}
