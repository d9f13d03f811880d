// Stand-in: firebase-iid internal (shrunk name) that app.payment.SuccessDispatcher (kind 1) calls; the app creates none of these; members are the called ones only.
package a6;

/** A new-token listener: a is told the token. */
public class l_2 {
    public final Sink a = new Sink();

    public static final class Sink {
        public String token;

        public void f(String token) {
            this.token = token;
        }
    }
}
