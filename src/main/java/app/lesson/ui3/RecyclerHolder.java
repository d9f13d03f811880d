/*
 * Holder whose item view is itself a RecyclerView, kept as a field so binding can install a nested
 * grid.
 */
package app.lesson.ui3;


import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
