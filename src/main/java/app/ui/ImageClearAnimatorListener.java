/*
 * Clears an ImageView when an animation ends: mode 0 removes its background and any other mode
 * removes its image drawable, each after the parent's empty handler runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class ImageClearAnimatorListener extends AnimatorListenerAdapter {
        public final int mode;
        public final ImageView imageView;

        public ImageClearAnimatorListener(ImageView imageView, int mode) {
            this.mode = mode;
            this.imageView = imageView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Only 0 is special, so 1 or any other value clears the drawable.
            switch (mode) {
                case 0 -> {
                    super.onAnimationEnd(animation);
                    imageView.setBackground(null);
                }
                default -> {
                    super.onAnimationEnd(animation);
                    imageView.setImageDrawable(null);
                }
            }
        }
    }
