/*
 * Search screen fragment. onCreateView checks that the inflated layout has every required child,
 * builds an ActivityHolder from the input field, root and search button, and wires their
 * listeners. Tapping the input opens the verse dialog through SearchClickListener. The search
 * button goes to ActionClickListener3 in mode 6, and focus changes go to TextInputFocusListener.
 * onCreate must have stored the activity first, since onCreateView uses it for colors and
 * preferences.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.TextInputFocusListener;

import androidx.core.content.ContextCompat;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.Fade;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.fragment.app.Fragment;
import holder.ActivityHolder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewGroupCompat;
import androidx.viewbinding.ViewBindings;

public class SearchFragment extends Fragment {

    public AppCompatActivity activity;

    public SearchFragment() {
        // Required empty public constructor
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialSharedAxis enter = new MaterialSharedAxis(1, true);
        MaterialSharedAxis exit = new MaterialSharedAxis(1, false);
        enter.setInterpolator(new FastOutSlowInInterpolator());
        exit.setInterpolator(new FastOutSlowInInterpolator());
        // Fade runs when another screen covers this one and again when it comes back.
        setExitTransition(new Fade());
        setReenterTransition(new Fade());

        // activity stays null without an attached activity, and onCreateView uses it unguarded.
        if (getActivity()!= null)
            activity = (AppCompatActivity) getActivity();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // missingId is updated before each lookup, so a null result leaves it naming exactly the
        // child that was absent.
        int missingId = 2131296433;
        if (ViewBindings.findChildViewById(view, 2131296433) != null) {
            missingId = 2131296437;
            // Of the six required children, only this EditText and the search button are kept; the
            // rest only have to exist.
            EditText xosira = (EditText) ViewBindings.findChildViewById(view, 2131296437);
            if (xosira != null) {
                missingId = 2131296693;
                if (ViewBindings.findChildViewById(view, 2131296693) != null) {
                    missingId = 2131297283;
                    if (ViewBindings.findChildViewById(view, 2131297283) != null) {
                        missingId = 2131297443;
                        MaterialTextView searchBtn1 = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297443);
                        if (searchBtn1 != null) {
                            missingId = 2131297444;
                            if (ViewBindings.findChildViewById(view, 2131297444) != null) {
                                // The cast relies on the layout's root being a ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                ActivityHolder binding = new ActivityHolder(xosira, root, searchBtn1);

                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                // As a transition group the root fades as one unit instead of
                                // child by child.
                                ViewGroupCompat.setTransitionGroup(root, true);
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("simpleData", 0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

                                searchBtn1.setOnClickListener(new ActionClickListener3(this, 6));
                                // SRC_ATOP tints only the background's drawn pixels with
                                // blackWhite, keeping its shape and transparency.
                                xosira.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.blackWhite), android.graphics.PorterDuff.Mode.SRC_ATOP));
                                // The name search lets this field pair with a view of the same
                                // transition name in a shared-element transition.
                                xosira.setTransitionName("search");
                                xosira.setOnClickListener(new SearchClickListener(this, binding));
                                // Mode 2 of TextInputFocusListener receives this fragment and
                                // handles the field's focus changes.
                                xosira.setOnFocusChangeListener(new TextInputFocusListener(this, 2));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries the resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
