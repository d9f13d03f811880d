// Stand-in: play-services-measurement internal (shrunk name) that app.ui.TaskRunner (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

/** The user-property parcel (mode 1). */
public class F1_2 extends u3.a_2 {
}
