// Stand-in: androidx internal listener that app.quotes.ActionRunnable (kind 6) calls; the app creates none of these; members are the called ones only.
package position;

public interface PositionListener {
    void onPosition(int index);
}
