package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders are plain RecyclerView view holders.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
