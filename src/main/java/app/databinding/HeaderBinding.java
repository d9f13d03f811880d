package app.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

import headers.Overlay12;

/**
 * Binding of layout/item_heading_text used as a section header: the TextView is root and label.
 */
public final class HeaderBinding extends Overlay12 {

    public HeaderBinding(TextView root) {
        super(root, root);
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return new HeaderBinding((TextView) inflater.inflate(R.layout.item_heading_text, null, false));
    }
}
