/*
 * Holds two TextView fields, first and second, which the constructor leaves null for the creating
 * code to assign before use.
 */
package app.lesson2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualTextHolderB extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView second;

    public DualTextHolderB(View view) {
        super(view);
    }
}
