/*
 * RecyclerView view holder for a row view; its label TextView field stays null until a caller
 * assigns it.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelHolder(View view) {
        super(view);
    }
}
