/*
 * A RecyclerView holder that keeps a TextView, assigned after construction rather than looked up.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public LabelHolder(View itemView) {
        super(itemView);
    }
}
