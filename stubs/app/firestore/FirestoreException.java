// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** The public FirebaseFirestoreException with the code of the same name. */
public class FirestoreException extends FirebaseFirestoreException {
    public FirestoreException(String message, ErrorCode code) {
        super(message, FirebaseFirestoreException.Code.valueOf(code.name()));
    }
}
