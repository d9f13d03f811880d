/*
 * Pager adapter that turns a flat page position into one of three fragment kinds. The last page is
 * a message page, positions listed in spacePageIndices are month divider pages, and every other
 * position shows a devotion entry. An entry's index is its position minus the number of dividers
 * before it, and that index is looked up in devotionData. KeshaActivity.pageCount counts the
 * dividers and the final page along with the entries.
 */
package com.myApp.mazala.kuakiroho;

import app.lesson.ui.MessageColorFragment;
import app.ui.ParagraphFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class KeshaPagerAdapter extends FragmentStateAdapter {
    public final KeshaActivity activity;

    public KeshaPagerAdapter(KeshaActivity activity, FragmentActivity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return KeshaActivity.pageCount;
    }

    @Override
    public final Fragment createFragment(int position) {

        ParagraphFragment paragraphFragment;

        // This check runs first, so the last position is always the message page, even if
        // spacePageIndices also lists it.
        if (position == KeshaActivity.pageCount - 1) {
            String notice = activity.getString(R.string.key_message);
            return MessageColorFragment.newInstance(0, notice);

        } else {
            for (int j = 0; j < KeshaActivity.spacePageIndices.length; j++) {
                int emptyForGraph = KeshaActivity.spacePageIndices[j];

                // month divider pages
                if (position == emptyForGraph) {

                    // The j-th divider stands for month j+1, so the first listed index opens month
                    // 1.
                    int month = j + 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("month", month);

                    Fragment section = new KeshaActivity.MonthFragment();
                    section.setArguments(bundle);

                    return section;
                }
            }

            // shift the position past the month divider pages
            int modifiedPosition = position;

            // This relies on spacePageIndices being ascending: the first divider at or beyond the
            // position tells how many dividers come before it. With dividers {0, 32}, position 5
            // stops at j=1 and gives 4, and position 40 passes both dividers and gives 40-2=38. An
            // empty array leaves the position unchanged.
            for (int j = 0; j < KeshaActivity.spacePageIndices.length; ++j) {
                int emptyForGraph = KeshaActivity.spacePageIndices[j];
                if (emptyForGraph >= position) {
                    modifiedPosition = position - j;
                    break;
                }

                if (j == KeshaActivity.spacePageIndices.length - 1) {
                    modifiedPosition = position - KeshaActivity.spacePageIndices.length;
                }
            }

            Log.e("Kesha", "getItem: modifiedPosition == " + modifiedPosition);
            Log.e("Kesha", "getItem: position == " + position);

            ArrayList<String> paragraphs = KeshaActivity.devotionData.getStringArrayList(String.valueOf(modifiedPosition));
            Log.e("Kesha", "getItem: contentBundle == null, " + (KeshaActivity.devotionData == null));

            if (KeshaActivity.devotionData != null) {
                Log.e("Kesha", "getItem: contentBundle count == " + KeshaActivity.devotionData.size());
            }

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("paragraphs", paragraphs);
            bundle.putInt("position", position);

            paragraphFragment = new ParagraphFragment();
            paragraphFragment.setArguments(bundle);
            return paragraphFragment;
        }
    }
}
