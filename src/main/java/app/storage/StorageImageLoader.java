/*
 * Lets Glide load images from Firebase Storage references. Glide gets a loader from the nested
 * Factory. The loader pairs each request's reference with a cache key and a StorageStreamFetcher,
 * which does the actual download later. The key leaves out the requested width, height and
 * options.
 */
package app.storage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Glide model loader for Firebase Storage references: each reference is read through a
 * StorageStreamFetcher and cached under its gs:// address.
 */
public final class StorageImageLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
        // Nothing is downloaded here; the fetcher opens the stream only when Glide calls its
        // loadData().
        return new LoadData<>(new ObjectKey(reference), new StorageStreamFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        // Accepts every StorageReference, so Glide sends all such models to this loader.
        return true;
    }

    /** Registered by AppGlideModule for StorageReference models. */
    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader, which keeps no state, so teardown has nothing to
            // release.
            return new StorageImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
