// Stand-in: gRPC Status (also app.ui.TaskRunner, app.lesson.ui.DispatchRunnable) internal that app.quotes.TaskRunnable (kind 27) calls; the app creates none of these; members are the called ones only.
package d7;

/** Status: e OK, m INTERNAL, n UNAVAILABLE; g(text) withDescription, f(cause) withCause. */
public class s0_2 {
    public static final s0_2 e = new s0_2("OK", null, null);
    public static final s0_2 m = new s0_2("INTERNAL", null, null);
    public static final s0_2 n = new s0_2("UNAVAILABLE", null, null);

    public final String code;
    public final String description;
    public final Throwable cause;

    public s0_2(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public s0_2 g(String description) {
        return new s0_2(code, description, cause);
    }

    public s0_2 f(Throwable cause) {
        return new s0_2(code, description, cause);
    }

    // Member app.async.ProtoUtils (fromStatus) reads: the status code, a_3.a its number.
    public final Code a_3 = new Code(this);

    public static final class Code {
        public final int a;

        Code(s0_2 status) {
            String name = status.code;
            this.a = "OK".equals(name) ? 0 : "INTERNAL".equals(name) ? 13 : "UNAVAILABLE".equals(name) ? 14 : 2;
        }
    }
}
