/*
 * RecyclerView row holder; the constructor leaves the public binding field null for outside code
 * to assign.
 */
package app.lessons;

import dialogs.DialogLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public DialogLayoutBinding iconView;

    public IconViewHolder(View view) {
        super(view);
    }
}
