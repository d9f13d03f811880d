// Stand-in: R8-merged holder (Glide ActiveResources; also app.lesson.ui.DispatchRunnable2, app.lesson.AppComponent) internal that app.quotes.TaskRunnable (kind 6) calls; the app creates none of these; members are the called ones only.
package a6;

/** Four merged fields; c holds the reference queue for kind 6, h() hands a collected reference back. */
public class v_2 {
    public Object a;
    public Object b;
    public Object c = new java.lang.ref.ReferenceQueue<Object>();
    public Object d;

    public v_2() {
    }

    public v_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** cleanupActiveReference: drops the collected reference. */
    public void h(U1.b_2 reference) {
        reference.clear();
    }
}
