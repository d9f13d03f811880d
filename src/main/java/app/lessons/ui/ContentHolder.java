/*
 * A RecyclerView holder that keeps a DialogLayoutBinding, left null until assigned after
 * construction.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import dialogs.DialogLayoutBinding;

public final class ContentHolder extends RecyclerView.ViewHolder {
    public DialogLayoutBinding content;

    public ContentHolder(View itemView) {
        super(itemView);
    }
}
