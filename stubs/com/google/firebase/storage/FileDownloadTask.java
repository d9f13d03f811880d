// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase:firebase-storage is not
// served): copies a file of the local file store (LocalFileStore) to a local file.
package com.google.firebase.storage;

import java.io.File;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    public class TaskSnapshot extends StorageTask<FileDownloadTask.TaskSnapshot>.SnapshotBase {
        TaskSnapshot(Exception error) {
            super(error);
        }
    }

    FileDownloadTask(StorageReference storageRef, File destinationFile) {
        Exception error = null;
        try {
            LocalFileStore.copyTo(storageRef.getPath(), destinationFile);
        } catch (StorageException e) {
            error = e;
        }
        finish(new TaskSnapshot(error));
    }
}
