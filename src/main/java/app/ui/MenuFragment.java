/*
 * Menu screen fragment with three text entries and a back button. Each one gets a
 * MenuClickListener3 whose kind picks the Bible screen it opens. onCreate sets the vertical
 * shared-axis enter and return transitions and saves the host activity, which those listeners read
 * when tapped.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myApp.mazala.kuakiroho.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Transition;

import com.google.android.material.transition.MaterialSharedAxis;

public class MenuFragment extends Fragment {

    public MenuFragment() {
        // Required empty public constructor
    }

    public FragmentActivity hostActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only enter and return are set here, so when another screen covers this one it has no
        // exit animation of its own.
        Transition enter = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        Transition exit = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
        setEnterTransition(enter);
        setReturnTransition(exit);

        // hostActivity stays null if no activity is attached, and the click listeners dereference
        // it on every tap.
        if (getActivity()!= null)
            hostActivity = getActivity();
    }

    @Override
    public final View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        TextView t1 = view.findViewById(R.id.click1);
        TextView t2 = view.findViewById(R.id.click2);
        TextView t3 = view.findViewById(R.id.click3);
        FloatingActionButton back = view.findViewById(R.id.back_imagebtn);

        // Kinds 0 to 2 follow the entry order: monthly plan, then session 101, then session 102.
        t1.setOnClickListener(new MenuClickListener3(this, 0));
        t2.setOnClickListener(new MenuClickListener3(this, 1));
        t3.setOnClickListener(new MenuClickListener3(this, 2));
        // Kind 3 matches no case in the listener, so it falls to the default branch and opens the
        // reading screen with no session extra.
        back.setOnClickListener(new MenuClickListener3(this, 3));
        return view;
    }

}
