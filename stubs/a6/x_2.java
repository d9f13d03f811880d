// Stand-in: firebase-iid internal (shrunk name) that app.payment.SuccessDispatcher (kind 1) calls; the app creates none of these; members are the called ones only.
package a6;

/** The messaging token store. */
public class x_2 {
}
