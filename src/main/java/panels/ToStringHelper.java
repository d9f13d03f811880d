package panels;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/item_heading_text used as an entry title row: a single TextView that is both
 * the root and the title.
 */
public final class ToStringHelper {
    public final TextView root;
    public final TextView title;

    private ToStringHelper(TextView root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static ToStringHelper inflate(LayoutInflater inflater) {
        TextView root = (TextView) inflater.inflate(R.layout.item_heading_text, null, false);
        return new ToStringHelper(root, root);
    }
}
