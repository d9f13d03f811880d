/*
 * Shows the purchase confirmation as a bottom sheet over a black scrim that starts fully
 * transparent. onCreateView checks each required child view by id, builds
 * FragmentPurchaseSuccessBinding from them and attaches a SheetStateListener to the sheet's
 * BottomSheetBehavior. That listener dims the scrim, plays the animation and sound on first
 * expansion, and pops the back stack on collapse. collapseSheet sets the collapsed state, which
 * the listener turns into a pop and a player release. onDestroy also releases the MediaPlayer
 * created in onCreate.
 */
package app.payment;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;


import app.lesson3.OnClickDispatcher;
import com.google.android.material.transition.MaterialSharedAxis;
import app.lessons.SwitchRunnable;
import databinding.FragmentPurchaseSuccessBinding;
import app.rewards.ui.ActionDelegate;
import app.ui.PredictiveBackCallback;
import app.util.ViewUtils;

public class SuccessSheetFragment extends Fragment {
    public AppCompatActivity activity;
    public BottomSheetBehavior sheetBehavior;
    /**
     * Created from R.raw.success_beep in onCreate; MediaPlayer.create returns null on failure,
     * hence the null check in onDestroy.
     */
    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only exit and reenter transitions are set: Z-axis motion when another screen covers this
        // one and when it comes back.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, true));
        setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, false));
        if (getActivity() != null) {
            this.activity = (AppCompatActivity) getActivity();
        }
        this.player = MediaPlayer.create(this.activity, (int) R.raw.success_beep);
        this.activity.getOnBackPressedDispatcher().addCallback(this, new PredictiveBackCallback(8, this, false));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_purchase_success, viewGroup, false);
        // i tracks the id being checked, so the exception at the end names the first child view
        // not found.
        int i = R.id.container;
        // For example, if lottieAnimation is absent, i has just been set to R.id.lottieAnimation
        // and control falls through to the throw.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (linearLayout != null) {
            i = R.id.layoutContent;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layoutContent);
            if (frameLayout != null) {
                // handler and materialImageView are only checked for presence; neither is passed
                // into the binding.
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.handler)) != null) {
                    i = R.id.lottieAnimation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieAnimation);
                    if (lottieAnimationView != null) {
                        i = R.id.materialButton;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.materialButton);
                        if (materialButton != null) {
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.materialImageView)) != null) {
                                i = R.id.textView5;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView5);
                                if (textView != null) {
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                    FragmentPurchaseSuccessBinding binding = new FragmentPurchaseSuccessBinding(coordinatorLayout, linearLayout, frameLayout, lottieAnimationView, materialButton, textView);
                                    // ActionDelegate mode 8 receives window insets for this root
                                    // together with the binding.
                                    ActionDelegate insetsDelegate = new ActionDelegate(binding, 8);
                                    ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, insetsDelegate);
                                    // On large screens the sheet's width is set to 560 dp,
                                    // converted to pixels by ViewUtils.dpToPx.
                                    if (ViewUtils.isLargeScreen(this.activity)) {
                                        frameLayout.getLayoutParams().width = ViewUtils.dpToPx(this.activity, 560);
                                    }
                                    textView.setText("Malipo yako ya lesoni yamepokelewa kikamilifu. Sasa unaweza kuendelea na huduma ya lesoni. Asante kwa kuchangia uboreshaji wa huduma. Barikiwa.");
                                    int color = ContextCompat.getColor(this.activity, R.color.blue);
                                    linearLayout.setBackground(ViewUtils.createRoundedDrawable(this.activity, color, 36.0f));
                                    materialButton.setOnClickListener(new OnClickDispatcher(this, 9));
                                    // -16777216 is opaque black (0xFF000000); alpha 0 hides it
                                    // until SheetStateListener.onSlide raises it toward 153.
                                    coordinatorLayout.setBackground(new ColorDrawable(-16777216));
                                    coordinatorLayout.getBackground().setAlpha(0);
                                    // BottomSheetBehavior.from throws unless frameLayout is a
                                    // CoordinatorLayout child whose layout params carry a
                                    // BottomSheetBehavior.
                                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                                    this.sheetBehavior = behavior;
                                    // bundle is null on first creation, which lets the listener
                                    // play the animation and sound only then.
                                    behavior.addBottomSheetCallback(new SheetStateListener(this, bundle, binding));
                                    // Not hideable, so dragging down stops at collapsed, which the
                                    // listener treats as closing.
                                    this.sheetBehavior.setHideable(false);
                                    // The clickable sheet and root consume touches, so they do not
                                    // reach the screen behind the scrim.
                                    frameLayout.setClickable(true);
                                    // Posted, so SwitchRunnable mode 8 runs later on the main
                                    // thread, after this method has returned the view.
                                    frameLayout.post(new SwitchRunnable(this, 8));
                                    coordinatorLayout.setClickable(true);
                                    return coordinatorLayout;
                                }
                            } else {
                                i = R.id.materialImageView;
                            }
                        }
                    }
                } else {
                    i = R.id.handler;
                }
            }
        }
        // getResourceName turns the tracked id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        if (this.player != null) {
            this.player.release();
        }
        super.onDestroy();
    }

    public final void collapseSheet() {
        // 4 is STATE_COLLAPSED; SheetStateListener reacts by popping the back stack and releasing
        // the player.
        this.sheetBehavior.setState(4);
    }
}
