// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase:firebase-storage is not
// served): copies a file of the local file store (LocalFileStore) to a local file.
package com.google.firebase.storage;

import java.io.File;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    public class TaskSnapshot extends StorageTask<FileDownloadTask.TaskSnapshot>.SnapshotBase {
        private final long totalBytes;

        TaskSnapshot(Exception error, long totalBytes) {
            super(error);
            this.totalBytes = totalBytes;
        }

        public long getTotalByteCount() {
            return totalBytes;
        }

        public long getBytesTransferred() {
            return getError() == null ? totalBytes : 0;
        }
    }

    private final StorageReference storageRef;

    FileDownloadTask(StorageReference storageRef, File destinationFile) {
        this.storageRef = storageRef;
        long size = 0;
        Exception error = null;
        try {
            size = LocalFileStore.copyTo(storageRef.getPath(), destinationFile);
        } catch (StorageException e) {
            error = e;
        }
        finish(new TaskSnapshot(error, size));
    }

    @Override
    StorageReference getStorage() {
        return storageRef;
    }
}
