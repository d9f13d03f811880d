// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** A measurement flag; its value is the default given at creation. */
public class E_2 {
    public final Object value;

    public E_2(Object value) {
        this.value = value;
    }

    public Object a(Object override) {
        return override != null ? override : value;
    }
}
