// Stand-in for Firebase Storage's ListResult (com.google.firebase:firebase-storage is not served):
// the files (items) and folders (prefixes) directly inside a folder of the local file store.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {

    private final List<StorageReference> prefixes;
    private final List<StorageReference> items;

    ListResult(List<StorageReference> prefixes, List<StorageReference> items) {
        this.prefixes = prefixes;
        this.items = items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
