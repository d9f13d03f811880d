// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.firestore;

/** FirebaseFirestoreException.Code values the caller names. */
public enum ErrorCode {
    CANCELLED
}
