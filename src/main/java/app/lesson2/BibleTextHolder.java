package app.lesson2;

import android.view.View;

import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card holder for types 11 to 14. binding is set after construction.
 */
public final class BibleTextHolder extends RecyclerView.ViewHolder {
    public S_2 binding;

    public BibleTextHolder(View view) {
        super(view);
    }
}
