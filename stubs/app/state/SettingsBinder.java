// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.state;

public class SettingsBinder {
    public Toggle toggle;

    public interface Toggle {
        void setEnabledState(boolean enabled);
    }
}
