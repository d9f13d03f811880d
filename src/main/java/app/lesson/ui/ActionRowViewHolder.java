/*
 * Holds one action row of the lesson list. The constructor keeps the row's two text views for
 * later binding, paints the row and both buttons from the owning fragment's colorTheme, and gives
 * each button its own click listener. Nothing is bound here; callers fill firstText and
 * secondText.
 */
package app.lesson.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import databinding.LessonItemBinding;
import app.ui.ActionClickListener3;

public final class ActionRowViewHolder extends RecyclerView.ViewHolder {
   public final LessonListAdapter owner;
   public final TextView firstText;
   public final TextView secondText;

   public ActionRowViewHolder(LessonListAdapter adapter, LessonItemBinding binding) {
      super(binding.rootView);
      this.owner = adapter;
      View actionContainer = binding.rootView;
      TextView actionCount = binding.actionCount;
      this.firstText = actionCount;
      TextView actionLabel = binding.actionLabel;
      this.secondText = actionLabel;
      // Both colors are read through adapter.owner, so the adapter's owner must already be set
      // when a holder is built.
      actionContainer.setBackgroundColor(ContentFragment.getHeaderColor(adapter.owner.colorTheme));
      ColorStateList tint = ColorStateList.valueOf(ContentFragment.getButtonTintColor(adapter.owner.colorTheme));
      MaterialButton markAllButton = binding.markAllButton;
      markAllButton.setBackgroundTintList(tint);
      ColorStateList clearTint = ColorStateList.valueOf(ContentFragment.getButtonTintColor(adapter.owner.colorTheme));
      MaterialButton clearAllButton = binding.clearAllButton;
      clearAllButton.setBackgroundTintList(clearTint);
      markAllButton.setOnClickListener(new SupportClickListener(adapter.owner, 1));
      // The clear button's listener gets this holder, so it can reach owner and the text views.
      clearAllButton.setOnClickListener(new ActionClickListener3(this, 24));
   }
}
