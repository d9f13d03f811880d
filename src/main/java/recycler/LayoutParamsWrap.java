package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView row layout params (width, height).
 */
public class LayoutParamsWrap extends RecyclerView.LayoutParams {

    public LayoutParamsWrap(int width, int height) {
        super(width, height);
    }
}
