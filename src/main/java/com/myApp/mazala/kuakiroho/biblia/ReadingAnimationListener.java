package com.myApp.mazala.kuakiroho.biblia;

import com.myApp.transition.u_2;
import com.myApp.transition.x_2;

/**
 * Only d and g do anything. Both read fragment.animationView, which is assigned only when the
 * fragment's view is built, so these callbacks must come after that.
 */
public final class ReadingAnimationListener implements u_2 {
        public final BibleReadingActivity.ReadingFragment fragment;

        public ReadingAnimationListener(BibleReadingActivity.ReadingFragment fragment) {

            this.fragment = fragment;
        }

        @Override
        public final void a(x_2 transition) {
        }

        @Override
        public final void b(x_2 transition) {
        }

        @Override
        public final void c() {
        }

        @Override
        public final void d(x_2 transition) {
            // Forwards to g so both callbacks end the animation the same way.
            g(transition);
        }

        @Override
        public final void e() {
        }

        @Override
        public final void f(x_2 transition) {
        }

        @Override
        public final void g(x_2 transition) {
            fragment.animationView.e();
        }
    }
