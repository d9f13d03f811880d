// Stand-in: firebase-iid internal (shrunk name) that app.payment.SuccessDispatcher (kind 1) calls; the app creates none of these; members are the called ones only.
package Q5;

/** The stored instance-id account: a its token. */
public class i_2 {
    public String a;
}
