// Stand-in: androidx internal callback that app.quotes.ActionRunnable (kind 1) calls through a CallbackHolder; the app creates none of these; members are the called ones only.
package callback;

public interface ItemClickCallback {
    void onItemClick(int index);
}
