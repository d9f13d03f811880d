/*
 * Builds a placeholder screen from the first-time-user layout. Its title comes from a string
 * resource, and its placeholder image is tinted with a colour looked up through the host activity.
 */
package app.quotes;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;

public class ThemedIconFragment extends Fragment {
    public AppCompatActivity hostActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity is assigned only when getActivity() is non-null. onCreateView uses it for the colour
        // lookup.
        if (getActivity() != null) hostActivity = (AppCompatActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_first_time_user, container, false);
        TextView whiteText = v.findViewById(R.id.view_title);
        whiteText.setText(getString(R.string.fragment_title));

        // SRC_ATOP keeps the image's own alpha and replaces its colours, so the icon keeps its
        // shape but is drawn in this single colour.
        int color = ContextCompat.getColor(hostActivity, 2131100863);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ((ImageView) v.findViewById(R.id.img_place_holder)).getDrawable().setColorFilter(colorFilter);
        return v;
    }
}
