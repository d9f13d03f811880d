// Stand-in: appcompat internal (shrunk name) that app.ui.LayoutHeightListener (kinds 13-16) calls; the app creates none of these; members are the called ones only.
package p;

/** One open submenu of a cascading menu popup: a its list popup. */
public class d_2 {
    public final q.F_2 a = new q.F_2();
}
