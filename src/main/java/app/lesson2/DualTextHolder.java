/*
 * Holds a row with two text views; the constructor leaves title and subtitle null, so the creating
 * code must assign both before use.
 */
package app.lesson2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualTextHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;

    public DualTextHolder(View view) {
        super(view);
    }
}
