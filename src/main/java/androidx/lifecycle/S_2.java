package androidx.lifecycle;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.myApp.mazala.kuakiroho.R;

/**
 * A three-view binding shared by several small layouts: b is the root, c and d two children.
 * kind tells which layout it binds: 11 the payment option row (root, Google Pay card, second
 * card), 21 the toolbar list screen (root, list, toolbar), 22 the note edit card (card,
 * description, editor), 23 the quarter row (root, title, description), 24 the status text row
 * (root, card, text).
 */
public final class S_2 implements ViewBinding {
    @NonNull
    public final View b;
    public final View c;
    public final View d;
    public final int kind;

    public S_2(@NonNull View b, View c, View d, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return b;
    }

    /** Toolbar list screen: c the list, d the toolbar. */
    public static S_2 F(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.s2f_toolbar_list, null, false);
        return new S_2(root, root.findViewById(R.id.s2f_list_recycler), root.findViewById(R.id.s2f_list_toolbar), 21);
    }

    /** Note edit card: c the description, d the editor. */
    public static S_2 H(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.s2f_edit_card, null, false);
        return new S_2(root, root.findViewById(R.id.textView_NoteDescription), root.findViewById(R.id.editText_NoteContent), 22);
    }

    /** Quarter row: c the title, d the description. */
    public static S_2 K(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.s2f_quarter_row, null, false);
        return new S_2(root, root.findViewById(R.id.s2f_quarter_title), root.findViewById(R.id.s2f_quarter_description), 23);
    }

    /** Status text row: c the card, d the text. */
    public static S_2 L(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.s2f_status_text, null, false);
        return new S_2(root, root.findViewById(R.id.s2f_status_card), root.findViewById(R.id.s2f_status_text), 24);
    }
}
