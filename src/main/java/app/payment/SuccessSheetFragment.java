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
import androidx.lifecycle.S_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;

import java.util.WeakHashMap;

import app.lesson3.OnClickDispatcher;
import compat.ContextColors;
import finder.ViewFinder;
import fragments.AppDialogFragment;
import host.HostActivity;
import app.lessons.SwitchRunnable;
import motion.ActionItem;
import app.rewards.ui.ActionDelegate;
import app.ui.PredictiveBackCallback;
import app.util.ViewUtils;
import views.ViewCompatHelper;
import views.ViewCompatStore;

/**
 * Bottom sheet shown after a successful payment. Collapsing it pops the back stack through
 * SheetStateListener.
 */
public class SuccessSheetFragment extends AppDialogFragment {
    public HostActivity activity;
    public BottomSheetBehavior sheetBehavior;
    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setExitTransition(new ActionItem(2, true));
        setReenterTransition(new ActionItem(2, false));
        if (getActivity() != null) {
            this.activity = (HostActivity) getActivity();
        }
        // SheetStateListener starts this player when the sheet expands and releases it when the
        // sheet collapses.
        this.player = MediaPlayer.create(this.activity, (int) R.raw.success_beep);
        this.activity.getBackDispatcher().addCallback(this, new PredictiveBackCallback(8, this, false));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_purchase_success, viewGroup, false);
        // i tracks the id of the view being looked up, so the exception below names the first view
        // that is missing.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.container);
        if (linearLayout != null) {
            i = R.id.layoutContent;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.find(inflate, R.id.layoutContent);
            if (frameLayout != null) {
                // handler and materialImageView are only checked for presence and are not kept in
                // the binding.
                if (((ImageView) ViewFinder.find(inflate, R.id.handler)) != null) {
                    i = R.id.lottieAnimation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(inflate, R.id.lottieAnimation);
                    if (lottieAnimationView != null) {
                        i = R.id.materialButton;
                        MaterialButton materialButton = (MaterialButton) ViewFinder.find(inflate, R.id.materialButton);
                        if (materialButton != null) {
                            if (((ImageView) ViewFinder.find(inflate, R.id.materialImageView)) != null) {
                                i = R.id.textView5;
                                TextView textView = (TextView) ViewFinder.find(inflate, R.id.textView5);
                                if (textView != null) {
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                    S_2 binding = new S_2(coordinatorLayout, linearLayout, frameLayout, lottieAnimationView, materialButton, textView);
                                    ActionDelegate insetsDelegate = new ActionDelegate(binding, 8);
                                    WeakHashMap registry = ViewCompatStore.registry;
                                    ViewCompatHelper.setInsetsListener(coordinatorLayout, insetsDelegate);
                                    // On large screens the sheet width is capped at 560 dp.
                                    if (ViewUtils.isLargeScreen(this.activity)) {
                                        frameLayout.getLayoutParams().width = ViewUtils.dpToPx(this.activity, 560);
                                    }
                                    textView.setText("Malipo yako ya lesoni yamepokelewa kikamilifu. Sasa unaweza kuendelea na huduma ya lesoni. Asante kwa kuchangia uboreshaji wa huduma. Barikiwa.");
                                    int color = ContextColors.getColor(this.activity, R.color.blue);
                                    linearLayout.setBackground(ViewUtils.createRoundedDrawable(this.activity, color, 36.0f));
                                    materialButton.setOnClickListener(new OnClickDispatcher(this, 9));
                                    // A black scrim that starts fully transparent.
                                    // SheetStateListener raises its alpha as the sheet slides.
                                    coordinatorLayout.setBackground(new ColorDrawable(-16777216));
                                    coordinatorLayout.getBackground().setAlpha(0);
                                    BottomSheetBehavior behavior = BottomSheetBehavior.C(frameLayout);
                                    this.sheetBehavior = behavior;
                                    // The listener receives the saved bundle, so only a fresh
                                    // creation plays the animation and sound.
                                    behavior.w(new SheetStateListener(this, bundle, binding));
                                    this.sheetBehavior.W_3 = false;
                                    frameLayout.setClickable(true);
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
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void collapseSheet() {
        // State 4 is collapsed. When the sheet reports it, SheetStateListener pops the back stack
        // and releases the player.
        this.sheetBehavior.M(4);
    }
}
