// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The measurement service runner and its components. */
public class y1_2 {
    public a0_2 w;
    public i_2 c;
    public d0_2 a;
    public i1_2 u;
    public K1_2 f;
    public U0_2 t;
    public s1_2 e;
    public Object d;
    public int D;
    public int E;
    public boolean y;
    public final e_2 settings = new e_2();
    public final O_2 logger = new O_2();
    public final Worker worker = new Worker();

    public static final class Worker {
        public void q() {
        }
    }

    public Worker zzl() {
        return worker;
    }

    public e_2 L() {
        return settings;
    }

    public O_2 zzj() {
        return logger;
    }

    public Object zzb() {
        return null;
    }

    public void A() {
    }

    public static void l(i_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
