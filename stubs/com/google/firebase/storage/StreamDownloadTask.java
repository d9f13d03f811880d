// Stand-in for Firebase Storage's StreamDownloadTask (com.google.firebase:firebase-storage is not
// served): opens a file of the local file store (LocalFileStore) as a stream.
package com.google.firebase.storage;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {

    public class TaskSnapshot extends StorageTask<StreamDownloadTask.TaskSnapshot>.SnapshotBase {
        TaskSnapshot(Exception error) {
            super(error);
        }

        /** The file's bytes; the caller closes it. */
        public InputStream getStream() {
            return stream;
        }
    }

    private InputStream stream;

    /**
     * Opens the local file and finishes at once, unlike Firebase, whose task streams the object
     * from the storage service asynchronously.
     */
    StreamDownloadTask(StorageReference storageRef) {
        Exception error = null;
        try {
            if (!LocalFileStore.file(storageRef.getPath()).isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null, 404);
            }
            stream = new BufferedInputStream(new FileInputStream(LocalFileStore.file(storageRef.getPath())));
        } catch (StorageException e) {
            error = e;
        } catch (IOException e) {
            error = StorageException.fromExceptionAndHttpCode(e, 0);
        }
        finish(new TaskSnapshot(error));
    }

    @Override
    public boolean cancel() {
        boolean canceled = super.cancel();
        if (canceled && stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        return canceled;
    }
}
