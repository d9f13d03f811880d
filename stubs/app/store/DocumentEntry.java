// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.store;

import app.model.DocumentRecord;

/** OverlayedDocument: a document and the fields its overlay changed. */
public final class DocumentEntry {
    public final DocumentRecord document;
    public final Object changedFields;

    public DocumentEntry(DocumentRecord document, Object changedFields) {
        this.document = document;
        this.changedFields = changedFields;
    }
}
