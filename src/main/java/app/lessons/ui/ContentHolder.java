package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;

import dialogs.DialogLayoutBinding;

/**
 * The content stays null until assigned, since the constructor only passes the view up.
 */
public final class ContentHolder extends BaseViewHolder {
    public DialogLayoutBinding content;

    public ContentHolder(View itemView) {
        super(itemView);
    }
}
