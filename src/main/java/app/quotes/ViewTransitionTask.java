/*
 * Runnable with two jobs, chosen by which constructor is used. The first form slides a container
 * up from its own height to rest over 200 ms with deceleration, logging the start offset. The
 * second form gives count pairs of views their transition names, taking view i from the first and
 * third lists and name i from the second and fourth.
 */
package app.quotes;

import app.click.AnimListener;
import androidx.core.view.ViewCompat;
import app.ui.SlideAnimationListener;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class ViewTransitionTask implements Runnable {
   // 0 slides the container in, 1 applies the transition names of the lists
   public final int kind;
   public final int count;
   /**
    * Depending on kind, these fields hold either the container, two views and a handler, or four
    * lists; run casts them back by kind.
    */
   public final Object firstList;
   public final Object secondList;
   public final Object thirdList;
   public final Object fourthList;

   public ViewTransitionTask(FrameLayout container, View firstView, View secondView, Handler handler, int count) {
      this.kind = 0;
      this.firstList = container;
      this.secondList = firstView;
      this.thirdList = secondView;
      this.fourthList = handler;
      this.count = count;
   }

   public ViewTransitionTask(int count, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList) {
      this.kind = 1;
      this.count = count;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.fourthList = fourthList;
   }

   @Override
   public final void run() {
      Object first = this.firstList;
      int index = 0;
      switch(this.kind) {
      case 0:
         View container = (FrameLayout)first;
         int height = container.getHeight();
         // Offsetting by its own height moves the container down by its full height before it
         // animates back to 0.
         float start = height;
         container.setTranslationY(start);
         Log.e("Quotes", "run: translation == " + height);
         ValueAnimator animator = ValueAnimator.ofFloat(start, 0.0F);
         animator.setInterpolator(new DecelerateInterpolator());
         animator.addUpdateListener(new SlideAnimationListener(this, height, 4));
         animator.addListener(new AnimListener(this, 14));
         animator.setDuration(200L);
         animator.start();
         break;
      default:
         // Each list needs at least count entries, or ArrayList.get throws.
         while(index < this.count) {
            View target = (View)((ArrayList)first).get(index);
            String name = (String)((ArrayList)this.secondList).get(index);
            ViewCompat.setTransitionName(target, name);
            ViewCompat.setTransitionName((View)((ArrayList)this.thirdList).get(index), (String)((ArrayList)this.fourthList).get(index));
            ++index;
         }
      }

   }
}
