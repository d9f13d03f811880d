// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.listener;

public class CallbackHolder {
    public Callback callback;

    public interface Callback {
        void onChanged(boolean value);
    }
}
