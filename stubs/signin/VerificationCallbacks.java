// Stand-in: firebase-auth internal (token refresher, phone verification) that MultiActionTask (kinds 23-25) calls; the app creates none of these; members are the called ones only.
package signin;

import com.google.firebase.FirebaseException;

public abstract class VerificationCallbacks {
    public abstract void onVerificationFailed(FirebaseException exception);
}
