/*
 * Shows three level cards and a header image. A card tap lets SelectionClickListener (mode 0) lay
 * a full-screen description overlay over the activity's fragment container. onCreate must run
 * first: it stores the activity and registers the back callback that the overlay later enables.
 * onCreateView then looks up the container the overlay is added to.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.transition.MaterialSharedAxis;
import app.ui.PredictiveBackCallback;

public class CategoryPickerFragment extends Fragment {
    /**
     * Set only when getActivity() is non-null in onCreate; onCreateView and the card listeners
     * dereference it.
     */
    public AppCompatActivity activity;
    /**
     * The activity-level R.id.fragment_container, not this fragment's own view, so overlays cover
     * the whole hosting area.
     */
    public ViewGroup container;
    /**
     * SelectionClickListener enables this once an overlay has been added.
     */
    public PredictiveBackCallback backCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Axis 1 is MaterialSharedAxis.Y: forward motion on enter and exit, backward motion on
        // return and reenter.
        setEnterTransition(new MaterialSharedAxis(1, true));
        setReturnTransition(new MaterialSharedAxis(1, false));
        setExitTransition(new MaterialSharedAxis(1, true));
        setReenterTransition(new MaterialSharedAxis(1, false));
        if (getActivity() != null) {
            this.activity = (AppCompatActivity) getActivity();
        }
        this.backCallback = new PredictiveBackCallback(this, 6);
        // Passing this fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_category_picker, viewGroup, false);
        this.container = (ViewGroup) this.activity.findViewById(R.id.fragment_container);
        MaterialCardView basicCard = (MaterialCardView) inflate.findViewById(R.id.card2);
        MaterialCardView midCard = (MaterialCardView) inflate.findViewById(R.id.card3);
        MaterialCardView preCard = (MaterialCardView) inflate.findViewById(R.id.card4);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgAgreement);
        // Values 1, 2 and 3 choose the overlay's title, text and icon; mode 0 selects the overlay
        // branch of SelectionClickListener.
        basicCard.setOnClickListener(new SelectionClickListener(this, 1, 0));
        midCard.setOnClickListener(new SelectionClickListener(this, 2, 0));
        preCard.setOnClickListener(new SelectionClickListener(this, 3, 0));
        // Glide cross-fades the drawable in over 250 ms, center-cropped to the image view.
        Glide.with(this.activity).load(ContextCompat.getDrawable(this.activity, R.drawable.image_start)).transition(DrawableTransitionOptions.withCrossFade(250)).centerCrop().into(imageView);
        return inflate;
    }
}
