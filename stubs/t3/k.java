// Stand-in: gRPC ManagedChannel shutdown task internal that app.quotes.TaskRunnable (kind 28) calls; the app creates none of these; members are the called ones only.
package t3;

/** a the managed channel. */
public class k {
    public Object a;
}
