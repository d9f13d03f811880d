// Stand-in: Play services sign-out listener internal that app.quotes.TaskRunnable (kind 21) calls; the app creates none of these; members are the called ones only.
package c6;

/** b the owning client connection. */
public class c_2 {
    public Object b;
}
