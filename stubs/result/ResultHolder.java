// Stand-in: library internal (invented name) that app.ui.SwitchRunnable (kind 20) hands to MultiActionTask kind 20; the app creates none of these; members are the called ones only.
package result;

public class ResultHolder {
    public Object result;
}
