// Stand-in: androidx.activity ComponentActivity back-press accessor internal that app.quotes.TaskRunnable (kind 23) calls; the app creates none of these; members are the called ones only.
package e;

/** g(activity) runs the activity's own back press (super.onBackPressed). */
public class l_2 {
    public static void g(l_2 activity) {
    }
}
