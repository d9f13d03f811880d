package app.lessons;

import S0.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * The text view field is left unset by the constructor.
 */
public final class TextViewHolder extends BaseViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
