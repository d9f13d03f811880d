// Stand-in: material dropdown-menu end-icon internal that app.click.TextInputFocusListener (kind 1) calls; the app creates none of these; members are the called ones only.
package app.click;

public class ActionFragment {
    public boolean editTextFocused;
    public boolean pendingShow;
    public boolean showing;

    public void updateState() {
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
