/*
 * RecyclerView row holder with an owner field of type S_2 that the constructor leaves null; only
 * the row view reaches the superclass.
 */
package app.lessons;

import androidx.lifecycle.S_2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

public final class LifecycleHolder extends RecyclerView.ViewHolder {
   public S_2 owner;

   public LifecycleHolder(View rootView) {
      super(rootView);
   }
}
