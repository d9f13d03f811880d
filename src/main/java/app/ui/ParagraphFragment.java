/*
 * Builds one text page from a string list passed as a fragment argument: onCreate takes the list
 * and position from the arguments, and onCreateView fills the inflated layout from that list. Body
 * text has its * markers removed, and the text between paired markers is set in bold. The date
 * entry supplies both a weekday name and a shortened date line. Verse and body sizes follow the
 * textSize value stored in the Settings preferences, and position is only logged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

import app.util.ViewUtils;
import androidx.fragment.app.Fragment;

/**
 * Shows one paragraph page built from a list: 0 title, 1 and 2 verse text, 3 body with * marks, 4
 * a date line. Fewer than five entries throws in onCreateView.
 */
public class ParagraphFragment extends Fragment {

    public int position;
    public ArrayList paragraphs;
    public androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast in onCreate, after attachment, so the host must be an AppCompatActivity or this
        // throws ClassCastException.
        activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        Bundle s = getArguments();
        // Without arguments, paragraphs stays null and onCreateView throws on its first use.
        if (s != null) {
            paragraphs = s.getStringArrayList("paragraphs");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paragraph_item, container, false);
        float textSize = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getFloat("textSize", 0.0f);
        TextView textViewTitle = view.findViewById(R.id.title);
        TextView textViewDate = view.findViewById(R.id.date);
        TextView textViewDayOfWeek = view.findViewById(R.id.day_month_month);
        TextView textViewBibleVersion = view.findViewById(R.id.bible_version);
        TextView textViewPageTextContent = view.findViewById(R.id.texts);
        // Base 16 sp scaled by 1 + textSize: unset (0) gives 16, and 0.25 gives 20; the title and
        // date keep their layout sizes.
        float floatValue = 16.0f + (16.0f * textSize);
        textViewBibleVersion.setTextSize(floatValue);
        textViewPageTextContent.setTextSize(floatValue);

        Log.e("Kesha", "getItem: arrayContent count == " + paragraphs.size());
        Log.e("Kesha", "getItem: contentBundle == title, " + ((String) paragraphs.get(0)));
        Log.e("Kesha", "getItem: contentBundle == dateToday, " + ((String) paragraphs.get(4)));
        Log.e("Kesha", "getItem: mPosition == " + position);
        Log.e("Kesha", "getItem: =================================================");

        // Verse entries 1 and 2 each end with a blank line.
        String bibleVerse = new StringBuilder().append((String) paragraphs.get(1)).append("\n\n").append((String) paragraphs.get(2)).append("\n\n").toString();
        String pageTextContent = (String) paragraphs.get(3);
        SpannableString spannableString = new SpannableString(pageTextContent);

        if (pageTextContent.contains("*")) {
            // Strip the asterisks, remembering where each one stood
            ArrayList indexes = new ArrayList<Integer>();
            int index = pageTextContent.indexOf("*");
            String string = pageTextContent;
            while (index >= 0) {
                Log.e("MethodUtils", "boldTheText: index == " + index);
                // The next search starts from the same index because the text after it has shifted
                // left by one, so each recorded index is a position in the stripped text; for
                // example, "a *b* c" removes at 2, then finds the next * at 3, giving "a b c" with
                // indexes [2, 3].
                string = ViewUtils.removeCharAt(index, string);
                indexes.add(index);
                index = string.indexOf("*", index);
            }

            // Bold the text between each pair of asterisks unless it holds a link
            spannableString = new SpannableString(string);
            int pairedIndex = 0;
            while (pairedIndex < indexes.size()) {
                // Odd positions close a pair with the index before them, so the pairs are (0,1),
                // (2,3) and so on; with an odd number of asterisks the last one is still removed
                // but bolds nothing.
                if ((pairedIndex + 1) % 2 == 0 && !string.substring((Integer) indexes.get(pairedIndex - 1), (Integer) indexes.get(pairedIndex)).contains("http")) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), (Integer) indexes.get(pairedIndex - 1), (Integer) indexes.get(pairedIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                pairedIndex++;
            }
        }

        textViewTitle.setText((CharSequence) paragraphs.get(0));
        textViewBibleVersion.setText(bibleVerse);
        textViewPageTextContent.setText(spannableString);
        // The date line needs at least two ", "-separated parts. Its month, day and year give the
        // weekday shown.
        String[] split = ((String)paragraphs.get(4)).split(", ");
        // Keeps the first two parts, so "A, B, C" is shown as "A, B", while the date view gets the
        // weekday name.
        String string3 = split[0] + ", " + split[1];
        int[] yearMonthDay = ViewUtils.parseDate((String)paragraphs.get(4));
        textViewDate.setText( ViewUtils.getDayName(ViewUtils.weekdayOf(yearMonthDay[0], yearMonthDay[1], yearMonthDay[2])));
        textViewDayOfWeek.setText(string3);
        return view;
    }

}
