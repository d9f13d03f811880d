/*
 * Inflates or binds popup_recycler_card, whose root view is itself the card. Both inflate
 * overloads end in bind, which checks only that the popupRecycler child exists. A missing list
 * throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/popup_recycler_card: the lesson readers' quarter/week popup, a card holding a list.
 */
public final class PopupRecyclerCardBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView popupCard;
    public final RecyclerView popupRecycler;

    private PopupRecyclerCardBinding(MaterialCardView rootView, MaterialCardView popupCard,
            RecyclerView popupRecycler) {
        this.rootView = rootView;
        this.popupCard = popupCard;
        this.popupRecycler = popupRecycler;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static PopupRecyclerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false and the root is added by hand, so bind always gets
     * the card and not the parent. attachToParent true with a null parent throws at addView.
     */
    public static PopupRecyclerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_recycler_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupRecyclerCardBinding bind(View rootView) {
        // The card is the root view itself, so popupCard and getRoot return the same object, and
        // no lookup is needed for it.
        MaterialCardView popupCard = (MaterialCardView) rootView;
        int id = R.id.popupRecycler;
        RecyclerView popupRecycler = ViewBindings.findChildViewById(rootView, id);
        // The list is the only required child; without it no binding is returned.
        if (popupRecycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PopupRecyclerCardBinding((MaterialCardView) rootView, popupCard, popupRecycler);
    }
}
