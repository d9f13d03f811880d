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
import com.myApp.transition.BaseTransition;

import fragment.BaseActivity;
import fragment.BaseFragment;
import motion.ActionItem;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    public BaseActivity hostActivity;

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
        // All four fragment transitions are set: enter and exit slide in, return and reenter slide
        // out.
        BaseTransition enter = new ActionItem(1, true);
        BaseTransition exit = new ActionItem(1, false);
        setEnterTransition(enter);
        setReturnTransition(exit);
        setExitTransition(new ActionItem(1, true));
        setReenterTransition(new ActionItem(1, false));

        // hostActivity stays null if the fragment is not attached yet, and onCreateView reads
        // preferences from it.
        if (getActivity()!= null)
            hostActivity = getActivity();
    }

    @Override
    public final View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        SharedPreferences sharedPreferences1 = hostActivity.getSharedPreferences("keshaData", 0);

        MaterialTextView bibleReadPlan = view.findViewById(R.id.bible_plan_of_read);
        bibleReadPlan.setOnClickListener(new ActionClickListener3(this, 7));
        // Tags the root view with the Integer 0.
        view.setTag(0);
        return view;
    }

}
