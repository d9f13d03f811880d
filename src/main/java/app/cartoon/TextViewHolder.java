/*
 * Row holder that looks up the R.id.text TextView once, when created, so binding only sets its
 * text.
 */
package app.cartoon;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextViewHolder(View v) {
        super(v);

        textView = v.findViewById(R.id.text);
    }
}
