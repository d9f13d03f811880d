// Stand-in: EmojiCompat.InitCallback-like internal that app.quotes.ActionRunnable (kind 7) notifies; the app creates none of these; members are the called ones only.
package toggle;

public abstract class ToggleListener {
    public void onActive() {
    }

    public void onInactive() {
    }
}
