// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package w1;

/** A settable future: a holds its value once set. */
public class k {
    public volatile Object a;

    public boolean j(Object value) {
        a = value;
        return true;
    }

    public boolean k(Throwable error) {
        a = error;
        return true;
    }
}
