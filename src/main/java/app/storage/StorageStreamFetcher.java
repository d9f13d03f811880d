/*
 * Downloads one Storage file as a stream for Glide. loadData() starts the download task and saves
 * it. Its success listener saves the stream before handing it to Glide. cleanup() and cancel()
 * later act only on those two saved fields, so they do nothing if loadData() never ran.
 */
package app.storage;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide fetcher that opens a Firebase Storage file as a stream. The stream is kept here so
 * cleanup() can close it.
 */
public final class StorageStreamFetcher implements DataFetcher<InputStream> {

    public final StorageReference reference;
    public StreamDownloadTask task;
    public InputStream stream;

    public StorageStreamFetcher(StorageReference reference) {
        this.reference = reference;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        // The task is saved so cancel() can stop it while it is still running.
        task = reference.getStream();
        task.addOnSuccessListener(new OnSuccessListener<StreamDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(StreamDownloadTask.TaskSnapshot snapshot) {
                // Stored before the callback so cleanup() can close it after Glide has read the
                // data.
                stream = snapshot.getStream();
                callback.onDataReady(stream);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The error goes to Glide unchanged.
                callback.onLoadFailed(e);
            }
        });
    }

    @Override
    public void cleanup() {
        // stream stays null when the download failed or never completed. A close error is ignored
        // because the data is no longer needed.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
        // Only a download still in progress is cancelled; a finished task is left alone.
        if (task != null && !task.isComplete()) {
            task.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came over the network, which Glide's disk cache strategy
        // takes into account.
        return DataSource.REMOTE;
    }
}
