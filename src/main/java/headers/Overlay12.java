package headers;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/item_heading_text, a single TextView that is both the root and the title.
 */
public class Overlay12 {
    public final TextView root;
    public final TextView title;
    /** The same view as title. */
    public final TextView label;

    public Overlay12(TextView root, TextView title) {
        this.root = root;
        this.title = title;
        this.label = title;
    }

    public static Overlay12 inflate(LayoutInflater inflater) {
        TextView root = (TextView) inflater.inflate(R.layout.item_heading_text, null, false);
        return new Overlay12(root, root);
    }
}
