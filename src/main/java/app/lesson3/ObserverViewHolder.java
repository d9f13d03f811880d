/*
 * RecyclerView holder with one public S_2 field, null until assigned; the constructor only stores
 * the root view.
 */
package app.lesson3;

import androidx.lifecycle.S_2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

public final class ObserverViewHolder extends RecyclerView.ViewHolder {
    public S_2 observer;

    public ObserverViewHolder(View rootView) {
        super(rootView);
    }
}
