package app.cartoon;

import app.adapter.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

/**
 * textView is null if the row layout has no R.id.text view.
 */
public final class TextViewHolder extends BaseViewHolder {

    public final TextView textView;

    public TextViewHolder(View v) {
        super(v);

        textView = v.findViewById(R.id.text);
    }
}
