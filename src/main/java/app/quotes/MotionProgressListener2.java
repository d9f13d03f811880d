/*
 * Ties a MotionLayout transition to the quote screen. As progress moves from 0 to 1, it darkens
 * the layout background, shifts the first and date cards right by up to 80 dp and fades in the
 * blur layer. On completion it reapplies that state, focuses the text field and, at full progress,
 * asks for the soft keyboard.
 */
package app.quotes;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

public final class MotionProgressListener2 implements MotionLayout.TransitionListener {
   public final QuoteContent quoteContent;
   public final EditText editText;
   public final float translationDistance;

   public MotionProgressListener2(QuoteContent quoteContent, MotionLayout layout, EditText editText) {
      this.quoteContent = quoteContent;
      this.editText = editText;
      // 80 times the density ViewUtils reports, truncated to whole pixels before being stored as a
      // float.
      this.translationDistance = (int)(80.0F * ViewUtils.getDensity(layout.getContext()));
   }

   @Override
   public final void onTransitionStarted(MotionLayout layout, int startId, int endId) {
   }

   @Override
   public final void onTransitionCompleted(MotionLayout layout, int currentId) {
      float progress = layout.getProgress();
      // The cast applies to progress before multiplying, so alpha here is 0 below progress 1.0 and
      // 70 at 1.0.
      layout.setBackgroundColor(Color.argb((int)progress * 70, Color.red(-16777216), Color.green(-16777216), Color.blue(-16777216)));
      QuoteContent content = this.quoteContent;
      content.firstCard.setTranslationX(this.translationDistance * progress);
      content.dateCard.setTranslationX(this.translationDistance * progress);
      View input = this.editText;
      input.requestFocus();
      content.blurLayer.setAlpha(progress);
      if (progress == 1.0F) {
         InputMethodManager inputManager = (InputMethodManager)layout.getContext().getSystemService("input_method");
         if (inputManager != null) {
            inputManager.showSoftInput(input, 1);
         }
      }

   }

   @Override
   public final void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
      // Alpha grows linearly to 70 at full progress; for example, progress 0.5 gives (int) 35.0 =
      // 35.
      layout.setBackgroundColor(Color.argb((int)(70.0F * progress), Color.red(-16777216), Color.green(-16777216), Color.blue(-16777216)));
      QuoteContent content = this.quoteContent;
      content.firstCard.setTranslationX(this.translationDistance * progress);
      content.dateCard.setTranslationX(this.translationDistance * progress);
      content.blurLayer.setAlpha(progress);
   }

   @Override
   public final void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
   }
}
