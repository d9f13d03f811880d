// Stand-in: play-services-measurement internal (shrunk name) that app.ui.TaskRunner (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

/** The event parcel (mode 2). */
public class w_2 extends u3.a_2 {
}
