// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

import app.model.DocumentKey;

/** ReferenceDelegate: told when a document loses a reference; the stand-in keeps no garbage list. */
public class ReferenceDelegate {
    public void removeReference(DocumentKey key) {
    }
}
