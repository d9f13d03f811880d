/*
 * Shows a notification screen: it creates a media player, inflates the layout by hand and checks
 * that six child views exist before building an ActivityNotificationBinding from them, then fills
 * the title and message from the launching intent's extras. If any required view is absent,
 * onCreate throws with the name of the first missing one instead of showing the screen. The player
 * is made in onCreate and released in onDestroy, so those two calls bound its lifetime. After the
 * content is set, a TaskRunnable built with this activity and 16 is posted to the root view to run
 * later on the UI thread.
 */
package com.myApp.mazala.kuakiroho;

import app.click.TaskRunnable;
import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityNotificationBinding;
import androidx.viewbinding.ViewBindings;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

public class NotificationActivity extends AppCompatActivity {
    /**
     * Holds the root, animation view, message view, title view and toolbar; it is set only when
     * every required view is found.
     */
    public ActivityNotificationBinding binding;
    /**
     * Created in onCreate and released in onDestroy; it must not be used after onDestroy.
     */
    public MediaPlayer mediaPlayer ;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        mediaPlayer = MediaPlayer.create(this, R.raw.nest);

        // Inflated without a parent; setContentView attaches it afterwards.
        View view = getLayoutInflater().inflate(2131492914, null, false);
        // Each step stores the ID it is about to look up, so when a lookup fails the value left is
        // the ID of the first view not found. For example, if the animation view is present but
        // the message view is not, it still holds the second ID when control falls through to the
        // throw.
        int missingId = 2131296934;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296934);
        if (animationView != null) {
            missingId = 2131296981;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131296981);
            if (messageView != null) {
                missingId = 2131297213;
                // This view and the frame checked below must be present, but neither is passed
                // into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, 2131297213) != null) {
                    missingId = 2131297492;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131297492);
                    if (titleView != null) {
                        missingId = 2131297509;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297509);
                        if (toolbar != null) {
                            missingId = 2131297515;
                            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131297515) != null) {
                                // The top-level view of the layout must be a CoordinatorLayout or
                                // this cast fails.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                binding = new ActivityNotificationBinding(root, animationView, messageView, titleView, toolbar);
                                setContentView(root);
                                setSupportActionBar((Toolbar) binding.toolbar);
                                Bundle bundle = getIntent().getExtras();
                                // Extras are absent when the activity is started without them;
                                // then the title and message keep the text the layout gives them.
                                if (bundle!=null){
                                    ((TextView)binding.message).setText(bundle.getString("message"));
                                    ((TextView)binding.title).setText(bundle.getString("title"));
                                }

                                ((CoordinatorLayout) binding.root).post(new TaskRunnable(this, 16));
                                // Returning here skips the throw below, which is reached only when
                                // a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the stored ID into its resource name so the exception names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroy() {
        // Released before the superclass call.
        mediaPlayer.release();
        super.onDestroy();
       
    }
}
