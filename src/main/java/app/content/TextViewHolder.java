package app.content;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    /**
     * The constructor leaves both text fields null until they are assigned.
     */
    public TextViewHolder(View itemBinding) {
        super(itemBinding);
    }
}
