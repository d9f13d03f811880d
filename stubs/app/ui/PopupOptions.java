// Stand-in: play-services-measurement internal (the service options) whose type only selects DispatchRunnable's kind-21 constructor; the app creates none of these; members are the called ones only.
package app.ui;

public class PopupOptions {
}
