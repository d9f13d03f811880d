// Stand-in: transport internal (invented name) that app.ui.SwitchRunnable (kinds 27, 28, default) calls; the app creates none of these; members are the called ones only.
package rpc;

public class Request {
}
