/*
 * Pages the quotations by half-year. Month header pages sit at the indices in
 * QuoteContent.spacePageIndices, the last page is a ThemedIconFragment, and every other page maps
 * to a quotation number that QuoteContent.loadQuotations turns into paragraphs. The page count and
 * semester type come from the shared QuoteContent.viewModel.
 */
package com.myApp.mazala.kuakiroho.Quotations;


import app.quotes.QuoteDetailFragment;
import app.quotes.ThemedIconFragment;


import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class QuotePagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;

    public QuotePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return QuoteContent.viewModel.pageCount;
    }


    @Override
    public final Fragment getItem(int position) {
        // Position: the index of a monthly page or a quotation page.
        Log.e("Quotes", "createFragment: position ==" + position);
        Log.e("Quotes", "createFragment: totalNoOfPages ==" + QuoteContent.viewModel.pageCount);
        Fragment fragment;
        Bundle bundle;

        // Checked first, so the last index is never treated as a month page or a quotation page.
        if (position == QuoteContent.viewModel.pageCount - 1) {

            return new ThemedIconFragment();

        }

        for (int i = 0; i < QuoteContent.spacePageIndices.length; ++i) {
            // If occupied by a monthly page, need to make a month page.
            if (position == QuoteContent.spacePageIndices[i]) {

                int month;
                // For example, the third month page (i = 2) is month 3 in the first half and month
                // 9 when semesterType is 2.
                if (QuoteContent.viewModel.semesterType == 2) {
                    // Months of the second half of the year start at 7.
                    month = i + 7;
                } else {
                    month = i + 1;
                }
                bundle = new Bundle();
                bundle.putInt("month", month);
                fragment = new QuoteContent.MonthFragment();
                fragment.setArguments(bundle);
                return fragment;

            }
        }
        // Otherwise load a quotation page.
        int modifiedPosition = position;

        // Subtracts the month pages that come before position and adds one. With spacePageIndices
        // {0, 32}, position 5 stops at i = 1 and gives 5 - 1 + 1 = 5; position 40 passes both and
        // gives 40 - 2 + 1 = 39. Equality cannot occur here, because month positions already
        // returned above.
        for (int i = 0; i < QuoteContent.spacePageIndices.length; ++i) {
            // Discount the month pages placed before this position.
            if (QuoteContent.spacePageIndices[i] >= position) {
                modifiedPosition = position - i + 1;
                break;

            } else if (i == QuoteContent.spacePageIndices.length - 1) {
                // The position lies past the last month page.
                modifiedPosition = position - QuoteContent.spacePageIndices.length + 1;
            }

        }
        if (QuoteContent.viewModel.semesterType == 2) {
            // Second-half quotation numbers continue after the first half's days.
            modifiedPosition += QuoteContent.getFirstSemesterDays();
        }


        Log.e("Quotes", "getItem: modifiedPosition == " + modifiedPosition);
        Log.e("Quotes", "getItem: position == " + position);


        ArrayList<String> dataForThisMonth = QuoteContent.loadQuotations(
                context,
                QuoteContent.viewModel.semesterType,
                modifiedPosition
        );

        Log.e("Quotes", "getItem: data count == " + dataForThisMonth.size());
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("paragraphs", dataForThisMonth);
        // The fragment gets the raw pager position, not the quotation number.
        arguments.putInt("position", position);

        fragment = new QuoteDetailFragment();
        fragment.setArguments(arguments);

        return fragment;

    }
}
