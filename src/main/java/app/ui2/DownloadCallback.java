package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Second tab of the beliefs screen: this week's belief, one of the 28 taken in turn by week of
 * the year, with its sections (the same arrays ReaderFragment reads).
 */
public class DownloadCallback extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(2130903504);
        int index = (Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) - 1) % titles.length + 1;
        StringBuilder text = new StringBuilder(titles[index - 1]).append("\n\n");
        for (String section : getResources().getStringArray(2130903474 + index)) {
            text.append(section).append("\n\n");
        }
        TextView textView = new TextView(requireActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(requireActivity());
        scrollView.addView(textView);
        return scrollView;
    }
}
