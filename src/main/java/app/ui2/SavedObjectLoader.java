package app.ui2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The single page of SectionPagerAdapter outside mode 0 (the shop home): a plain notice, as the
 * shop has no content yet.
 */
public class SavedObjectLoader extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(requireActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText("Hakuna bidhaa kwa sasa");
        return textView;
    }
}
