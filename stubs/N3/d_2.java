// Stand-in: play-services-measurement internal (shrunk name) that app.ui.TaskRunner (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

/** The conditional user-property parcel (mode 3). */
public class d_2 extends u3.a_2 {
}
