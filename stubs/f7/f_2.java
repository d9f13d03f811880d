// Stand-in: gRPC InternalSubchannel task internal that app.quotes.TaskRunnable (kind 27) calls; the app creates none of these; members are the called ones only.
package f7;

/** c the subchannel (w0_2). */
public class f_2 {
    public Object c;
}
