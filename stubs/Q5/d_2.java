// Stand-in: firebase-iid internal (shrunk name) that app.payment.SuccessDispatcher (kind 1) calls; the app creates none of these; members are the called ones only.
package Q5;

/** An instance-id result: a the token. */
public class d_2 {
    public String a;
}
