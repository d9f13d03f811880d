package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import app.click.TaskRunnable;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that fades its view in when first shown and fades it out before dismissing.
 */
public class FadingDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PredictiveBackCallback(2, this, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        // Only a fresh creation starts transparent and posts the follow-up action, which runs once
        // the view is attached. A restored instance skips this and stays as it was.
        if (savedInstanceState == null){
            view.setAlpha(0f);
            view.post(new ViewDelayedAction(view, 1));
        }
    }

// Fades the view out, then dismisses once the fade has had time to finish.
@Override
public final void dismiss() {
    View view = getView();
    Log.e(LauncherActivity.TAG, "dismissDialogFragment: dialog is dismissing ..... ");
    if (view != null) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(new ViewAnimationListener(view, 5));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250);
        animator.start();
    }
    // Scheduled even when there is no view to fade, so dismissal still happens. The 450 ms delay
    // leaves 200 ms of slack after the 250 ms fade.
    new Handler().postDelayed(new TaskRunnable(this, 18), 450);
}

/** The plain dismissal that dismiss() schedules after its fade (TaskRunnable kind 18). */
public final void dismissFading(boolean allowStateLoss, boolean fromOnDismiss) {
    if (allowStateLoss) {
        super.dismissAllowingStateLoss();
    } else {
        super.dismiss();
    }
}

/**
 * The host context while attached (as getContext() gives it), read as a field by
 * SoftKeyboardFocusListener (kinds 3 and 5 to 8) for the input method service.
 */
public Context context;

@Override
public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
}

@Override
public void onDetach() {
    super.onDetach();
    this.context = null;
}
}
