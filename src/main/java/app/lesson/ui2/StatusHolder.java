/*
 * View holder with one public field, status, left null until assigned after construction.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

public final class StatusHolder extends RecyclerView.ViewHolder {
    public androidx.lifecycle.S_2 status;

    public StatusHolder(View v) {
        super(v);
    }
}
