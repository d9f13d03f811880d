/*
 * Shows the welcome screen: onCreate sets a shared-axis X enter transition and keeps the host
 * activity, and onCreateView inflates the layout, checks that three required views exist and wires
 * the start button to an ActionClickListener3 with code 11. If a required view is missing, no
 * listener is set and a NullPointerException naming that view's resource is thrown instead of
 * returning a half-built screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.transition.MaterialSharedAxis;

public class WelcomeFragment extends Fragment {

    public AppCompatActivity activity;

    public WelcomeFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));

        if (getActivity() != null) activity = (AppCompatActivity) getActivity();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_welcome, container, false);
        ConstraintLayout rootLay = (ConstraintLayout) root;
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.main_image;
        // Lookups run in order image, button, subtitle, and missingId moves forward just before
        // each one, so the message names the first absent view: a missing subtitle alone gives
        // R.id.subtitle_text.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.main_image) != null) {
            missingId = R.id.menu_button;
            MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.menu_button);
            if (startButton != null) {
                missingId = R.id.subtitle_text;
                if ((TextView) ViewBindings.findChildViewById(root, R.id.subtitle_text) != null) {
                    startButton.setOnClickListener(new ActionClickListener3(this, 11));
                    return rootLay;
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the crash message shows which
        // layout id was absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
