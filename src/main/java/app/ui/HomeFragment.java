/*
 * Home screen fragment that animates along the vertical shared axis and opens one action from a
 * text view. onCreate sets all four transitions and stores the host activity. onCreateView then
 * uses that activity, so it relies on onCreate having run with an activity attached.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Transition;

import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public FragmentActivity hostActivity;

    static {
        new ArrayList<Integer>();
    }

    public HomeFragment() {
        new Handler();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The forward axis is used for entering and the backward one for returning, so going back
        // plays the entry in reverse; exit and reenter mirror this for when another screen covers
        // this one.
        Transition enter = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        Transition exit = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
        setEnterTransition(enter);
        setReturnTransition(exit);
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));

        // hostActivity stays null if no activity is attached yet, and onCreateView dereferences it
        // without a check.
        if (getActivity()!= null)
            hostActivity = getActivity();
    }

    @Override
    public final View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        SharedPreferences sharedPreferences1 = hostActivity.getSharedPreferences("keshaData", 0);

        MaterialTextView bibleReadPlan = view.findViewById(R.id.bible_plan_of_read);
        // Taps are handled by ActionClickListener3 in its mode 7, with this fragment passed as its
        // target.
        bibleReadPlan.setOnClickListener(new ActionClickListener3(this, 7));
        view.setTag(0);
        return view;
    }

}
