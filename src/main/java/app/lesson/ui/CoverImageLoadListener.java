package app.lesson.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.image.load.LoadError;
import app.image.request.ImageRequestListener;

public final class CoverImageLoadListener implements ImageRequestListener {
    @Override
    public final boolean onLoadFailed(LoadError e) {
        Log.e(Lesson.logTag, "onLoadFailed: GlideApp == ", e);
        // Returns false, while CoverImageSaveCallback returns true for the same callback.
        return false;
    }

    @Override
    public final void onResourceReady(int model, Object o) {
        Drawable resource = (Drawable) o;
        String dataSource = "";
        switch (model) {
            case 5: {
                dataSource = "MEMORY_CACHE";
                break;
            }
            case 4: {
                dataSource = "RESOURCE_DISK_CACHE";
                break;
            }
            case 3: {
                dataSource = "DATA_DISK_CACHE";
                break;
            }
            case 2: {
                dataSource = "REMOTE";
                break;
            }
            case 1: {
                dataSource = "LOCAL";
                break;
            }
            default:
                throw new NullPointerException();
        }
        Log.e(Lesson.logTag, "onResourceReady: GlideApp == " + dataSource);
    }
}
