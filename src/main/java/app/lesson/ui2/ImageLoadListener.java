/*
 * Reacts to a finished Firebase Storage file download, with mode choosing both how target is cast
 * and what happens next. Mode 0 treats target as a LessonFetchTask and moves on to downloading the
 * weekly lessons. Every other mode treats it as a LessonImageFragment and shows the downloaded
 * cover image.
 */
package app.lesson.ui2;

import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.storage.FileDownloadTask;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.lesson.LessonUtils;
import app.lesson.ui3.LessonImageFragment;
import app.lesson2.LessonFetchTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

/**
 * OnSuccessListener for Firebase Storage download tasks.
 * Handles two cases: refreshing the weekly image (mode 0)
 * and loading a lesson cover image (any other mode).
 */
public final class ImageLoadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    /**
     * Receives the result, and its runtime type must match mode or the cast in onSuccess fails.
     */
    public final Object         target;
    public final int            mode;
    public final int            lessonNumber;
    public final int            dayNumber;

    public ImageLoadListener(Object target, int lessonNumber, int dayNumber, int mode) {
        this.mode         = mode;
        this.target       = target;
        this.lessonNumber = lessonNumber;
        this.dayNumber    = dayNumber;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot task) {
        switch (mode) {
            case 0: // LessonFetchTask weekly image download complete
                LessonFetchTask fetcher = (LessonFetchTask) target;

                Log.e(Lesson.logTag, "fetchWeeklyImage: fetch status == SUCCESS!");
                // The quarter year is read from the fetch task itself rather than stored in this
                // listener.
                int quarterYear = fetcher.quarterYear;
                fetcher.downloadWeeklyLessons(lessonNumber, dayNumber, quarterYear);
                break;

            default: // LessonImageFragment cover image download complete
                LessonImageFragment fragment = (LessonImageFragment) target;
                // The cover is handled only when the two numbers are equal; otherwise the finished
                // download is ignored here.
                if (lessonNumber == dayNumber) {
                    Log.e(Lesson.logTag, "fetchImage: file fetch success == lesson " + dayNumber);
                    File imageFile = LessonUtils.getQuarterCoverImage(
                            fragment.host, 2420,
                            fragment.quarterIndex, fragment.quarterYear,
                            dayNumber);
                    ((MotionLayout) fragment.binding.motionLayout).setTransitionListener(null);
                    ((TextView) fragment.binding.commentTitle).setAlpha(1.0f);
                    ((TextView) fragment.binding.info).setText("");
                    // A missing or zero-length file leaves the image view unchanged, while a
                    // present file fades in over 250 ms.
                    if (imageFile.exists() && imageFile.length() != 0L) {
                        Glide.with(fragment.host)
                               .load(imageFile)
                               .transition(DrawableTransitionOptions.withCrossFade(250))
                               .into((ShapeableImageView) fragment.binding.imageView);
                        return;
                    }
                    return;
                }
        }
    }
}
