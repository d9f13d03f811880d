package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

/**
 * The owner is not set by the constructor and stays null until assigned.
 */
public final class LifecycleHolder extends RecyclerView.ViewHolder {
   public ItemCardTextBinding owner;

   public LifecycleHolder(View rootView) {
      super(rootView);
   }
}
