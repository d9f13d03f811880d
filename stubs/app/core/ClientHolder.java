// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.core;

/** FirestoreClient: holds its sync engine once started. */
public class ClientHolder {
    public SyncEngine syncEngine;
}
