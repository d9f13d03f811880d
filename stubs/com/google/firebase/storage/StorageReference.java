// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage is not
// served): a file or folder of the local file store (LocalFileStore). The returned tasks are
// complete at once and call their listeners on the main looper.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference implements Comparable<StorageReference> {

    /** Path inside the bucket, without leading or trailing slash; "" for the root. */
    private final String path;

    StorageReference(String path) {
        StringBuilder builder = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (builder.length() > 0) builder.append('/');
            builder.append(part);
        }
        this.path = builder.toString();
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(path + "/" + pathString);
    }

    /** The last part of the path ("" for the root). */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The path inside the bucket, with a leading "/". */
    public String getPath() {
        return "/" + path;
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(this, destinationFile);
    }

    /** The stored file as a stream (StreamDownloadTask.TaskSnapshot.getStream()). */
    public StreamDownloadTask getStream() {
        return new StreamDownloadTask(this);
    }

    /** The files (items) and folders (prefixes) directly under this folder; empty when there is none. */
    public Task<ListResult> listAll() {
        List<StorageReference> prefixes = new ArrayList<>();
        List<StorageReference> items = new ArrayList<>();
        File[] children = LocalFileStore.file(path).listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                (child.isDirectory() ? prefixes : items).add(child(child.getName()));
            }
        }
        return Tasks.forResult(new ListResult(prefixes, items));
    }

    /** A file:// Uri of the stored file; fails with ERROR_OBJECT_NOT_FOUND when there is none. */
    public Task<Uri> getDownloadUrl() {
        File file = LocalFileStore.file(path);
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null, 404));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    @Override
    public int compareTo(StorageReference other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + FirebaseStorage.BUCKET + "/" + path;
    }
}
