/*
 * View holder with one public field, badge, left null until assigned after construction.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCommentEditBinding;

public final class BadgeHolder extends RecyclerView.ViewHolder {
    public androidx.lifecycle.S_2 badge;

    public BadgeHolder(View v) {
        super(v);
    }
}
