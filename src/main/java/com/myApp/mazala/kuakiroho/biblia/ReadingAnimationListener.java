package com.myApp.mazala.kuakiroho.biblia;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Only the two onTransitionEnd callbacks do anything. Both read fragment.animationView, which is assigned only when the
 * fragment's view is built, so these callbacks must come after that.
 */
public final class ReadingAnimationListener implements Transition.TransitionListener {
        public final BibleReadingActivity.ReadingFragment fragment;

        public ReadingAnimationListener(BibleReadingActivity.ReadingFragment fragment) {

            this.fragment = fragment;
        }

        @Override
        public final void onTransitionStart(@NonNull Transition transition) {
        }

        @Override
        public final void onTransitionCancel(@NonNull Transition transition) {
        }

        @Override
        public final void onTransitionResume(@NonNull Transition transition) {
        }

        @Override
        public final void onTransitionEnd(@NonNull Transition transition, boolean isReverse) {
            // Forwards to onTransitionEnd(Transition) so both callbacks end the animation the same way.
            onTransitionEnd(transition);
        }

        @Override
        public final void onTransitionPause(@NonNull Transition transition) {
        }

        @Override
        public final void onTransitionEnd(@NonNull Transition transition) {
            fragment.animationView.playAnimation();
        }
    }
