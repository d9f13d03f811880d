/*
 * Shows payment choices for one lesson category, passed in the "category" argument, and wires four
 * cards to ActionClickListener modes 0 to 3. It also owns a full-screen purchase prompt.
 * inflateOverlay builds the prompt with a cancel button bound to mode 4, showOverlay adds it to
 * the activity's fragment container and fades it in, and removeOverlay fades out whatever view
 * there carries R.id.hidingLayout. onCreate must run before onCreateView, which needs the stored
 * activity. onCreateView must run before either overlay method, which needs the container.
 */
package app.payment;

import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;

import androidx.core.view.ViewGroupCompat;
import anim.AnimatorEvents;
import anim.FadeUpdateListener;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.transition.MaterialSharedAxis;
import app.ui.PredictiveBackCallback;
import app.util.ViewUtils;

public class PaymentOptionsFragment extends Fragment {
    public AppCompatActivity activity;
    /**
     * 0 when the arguments are missing or lack the key, since getInt defaults to 0.
     */
    public int category;
    public ViewGroup container;
    /**
     * showOverlay enables this while the prompt is up.
     */
    public PredictiveBackCallback backCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same Y-axis shared-motion set as the category picker: forward on enter and exit,
        // backward on return and reenter.
        setEnterTransition(new MaterialSharedAxis(1, true));
        setReturnTransition(new MaterialSharedAxis(1, false));
        setExitTransition(new MaterialSharedAxis(1, true));
        setReenterTransition(new MaterialSharedAxis(1, false));
        if (getActivity() != null) {
            this.activity = (AppCompatActivity) getActivity();
        }
        BaseBundle args = getArguments();
        if (args != null) {
            this.category = args.getInt("category");
        }
        this.backCallback = new PredictiveBackCallback(this, 7);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_options, viewGroup, false);
        // Marks the root as one transition group, so the shared-axis transition moves it as a unit
        // rather than child by child.
        ViewGroupCompat.setTransitionGroup((ViewGroup) inflate, true);
        MaterialCardView weekCard = (MaterialCardView) inflate.findViewById(R.id.leftWeek);
        MaterialCardView dayCard = (MaterialCardView) inflate.findViewById(R.id.leftDay);
        MaterialCardView phoneCard = (MaterialCardView) inflate.findViewById(R.id.cardPhone);
        MaterialCardView cashCard = (MaterialCardView) inflate.findViewById(R.id.cardCash);
        // Looked up on the activity, so the prompt is layered over the whole fragment container.
        this.container = (ViewGroup) this.activity.findViewById(R.id.fragment_container);
        phoneCard.setOnClickListener(new ActionClickListener(this, 0));
        cashCard.setOnClickListener(new ActionClickListener(this, 1));
        weekCard.setOnClickListener(new ActionClickListener(this, 2));
        dayCard.setOnClickListener(new ActionClickListener(this, 3));
        return inflate;
    }

    public final void removeOverlay() {
        // Finds the overlay by id; when nothing in the container carries R.id.hidingLayout, the
        // call does nothing.
        View overlay = this.container.findViewById(R.id.hidingLayout);
        if (overlay != null) {
            // Alpha runs from 1 to 0 over 250 ms with deceleration; FadeUpdateListener applies
            // each frame, and AnimatorEvents receives the animation's lifecycle events.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.addUpdateListener(new FadeUpdateListener(overlay, 7));
            animator.addListener(new AnimatorEvents(7, this, overlay, false));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(250L);
            animator.start();
        }
    }

    public final View inflateOverlay() {
        // Inflated without a parent, so showOverlay supplies the match-parent layout params when
        // adding it.
        View inflate = View.inflate(this.activity, R.layout.prompt_show_purchase, null);
        MaterialButton cancelButton = (MaterialButton) inflate.findViewById(R.id.btnCancel);
        NestedScrollView contentView = (NestedScrollView) inflate.findViewById(R.id.layoutContent);
        int color = ContextCompat.getColor(this.activity, R.color.blue);
        // The content gets a blue rounded background with a corner value of 36.
        contentView.setBackground(ViewUtils.createRoundedDrawable(this.activity, color, 36.0f));
        cancelButton.setOnClickListener(new ActionClickListener(this, 4));
        // A clickable root consumes taps, so they do not reach the cards underneath.
        inflate.setClickable(true);
        return inflate;
    }

    public final void showOverlay(View view) {
        // -1 is MATCH_PARENT for both width and height, so the prompt covers the container.
        this.container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        // Alpha is set to 0 right after adding, so the prompt starts invisible and the animator
        // below brings it to 1.
        view.setAlpha(0.0f);
        this.backCallback.setEnabled(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new FadeUpdateListener(view, 6));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);
        animator.start();
    }
}
