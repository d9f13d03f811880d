/*
 * Handles a failed Firebase Storage operation by logging the storage error and deleting the given
 * local file, logging again only when the delete succeeds.
 */
package app.content;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

import java.io.File;

public final class DeleteFileListener implements OnFailureListener {
    public final File file;

    public DeleteFileListener(File file) {
        this.file = file;
    }

    @Override
    public void onFailure(Exception exception) {
        // Expects a StorageException; any other exception type makes this cast throw before the
        // file is touched.
        StorageException storageException = (StorageException) exception;

        String errorMessage = storageException.getMessage();

        Log.e("Ahadi", "onFailure: " + errorMessage);

        // delete() returns false when the file is absent or can't be removed, and then nothing
        // more is logged.
        boolean deleted = file.delete();

        if (deleted) {
            Log.i("Ahadi", "file was deleted : successfully");
        }
    }
}
