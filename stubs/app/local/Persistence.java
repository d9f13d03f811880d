// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 5) calls; the app creates none of these; members are the called ones only.
package app.local;

/** Persistence: runs a named transaction; holds the reference delegate. */
public class Persistence {
    public final ReferenceDelegate referenceDelegate = new ReferenceDelegate();

    public void runTransaction(String action, Runnable operation) {
        operation.run();
    }
}
