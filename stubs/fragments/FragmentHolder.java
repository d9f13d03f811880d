// Stand-in: Play Billing (BillingClientImpl) internal that app.ui.SwitchRunnable (kinds 8-10) calls; the app creates none of these; members are the called ones only.
package fragments;

/** The product query parameters. */
public class FragmentHolder {
    public Object params;
}
