// Stand-in: firebase-installations internal (shrunk name) that app.lesson.ui.DeferredLessonTask (kind 1) calls; the app creates none of these; members are the called ones only.
package T5;

/** The installations service and its store; nothing is registered, so every step keeps the entry. */
public class d_2 {
    public static final Object m = new Object();
    public P4.h_2 a = new P4.h_2();
    public final Store c = new Store();
    public final Utils d = new Utils();

    public static final class Store {
        public U5.b_2 p() {
            return new U5.b_2();
        }
    }

    public static final class Utils {
        public boolean a(U5.b_2 entry) {
            return false;
        }
    }

    public U5.b_2 c(U5.b_2 entry) throws f_2 {
        return entry;
    }

    public U5.b_2 i(U5.b_2 entry) throws f_2 {
        return entry;
    }

    public void f(U5.b_2 entry) {
    }

    public void m(U5.b_2 previous, U5.b_2 updated) {
    }

    public void l(String id) {
    }

    public void k(U5.b_2 entry) {
    }

    public void j(Exception error) {
    }
}
