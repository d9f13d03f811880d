package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import app.list.BaseViewHolder;

public final class YearViewHolder extends BaseViewHolder {
    public YearViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Set by QuarterCoverAdapter.onCreateViewHolder after construction and null before that.
     */
    public TextView yearText;
}
