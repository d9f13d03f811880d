/*
 * Handles clicks on a search result row in one of two modes. Mode 0 reads the row item's date
 * field as a number, posts it to the view model's pendingLiveData and closes search with the row's
 * title. Any other mode scans the loaded quotations for a title equal to the clicked one, ignoring
 * case. It then moves the pager there without animation, closes search and clears the adapter's
 * items.
 */
package app.quotes;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

import app.lesson2.SearchAdapter;
import app.util.ViewUtils;

public final class TitleClickListener implements View.OnClickListener {
   public final int mode;
   public final TitleViewHolder holder;

   public TitleClickListener(TitleViewHolder holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // Integer.parseInt throws if the date text is not an integer.
         int selected = Integer.parseInt(((TitleItem[])this.holder.adapter.items)[this.holder.getAdapterPosition()].date);
         QuoteViewModel viewModel = QuoteContent.viewModel;
         if (viewModel.pendingLiveData == null) {
            viewModel.pendingLiveData = new MutableLiveData<>();
         }

         viewModel.pendingLiveData.setValue(selected);

         String title = ((TextView)view.findViewById(R.id.tvTitle)).getText().toString();
         QuoteContent.closeSearch(this.holder.adapter.context, title);
         break;
      default:
         SearchAdapter adapter = this.holder.adapter;
         ViewPager pager = (ViewPager)((Activity)adapter.context).findViewById(R.id.viewPager); // QuoteContent's pager
         String clickedTitle = ((TextView)view.findViewById(R.id.tvTitle)).getText().toString();
         boolean secondSemester;
         if (QuoteContent.viewModel.semesterType == 2) {
            secondSemester = true;
         } else {
            secondSemester = false;
         }

         int index = 0;
         Context context;
         int position;

         while(true) {
            int pageCount = QuoteContent.viewModel.pageCount;
            context = adapter.context;
            // No match within pageCount pages falls back to pager position 0.
            if (index >= pageCount) {
               position = 0;
               break;
            }

            int number = index;
            if (secondSemester) {
               number = QuoteContent.getFirstSemesterDays() + index;
            }

            ArrayList quotes = QuoteContent.loadQuotations(context, QuoteContent.viewModel.semesterType, number + 1);
            if (clickedTitle.equalsIgnoreCase((String)quotes.get(0))) {
               // The pager position adds the date's month part plus one to the page index; for
               // example, index 4 with month part 2 gives 7.
               position = index + ViewUtils.parseDate((String)quotes.get(4))[0] + 1;
               break;
            }

            ++index;
         }

         Log.e("tag", "getPagerPositionForTitle: position == " + position);
         pager.setCurrentItem(position, false);
         QuoteContent.closeSearch(context, clickedTitle);
         // Clearing items drops the result list once navigation is done.
         adapter.items = null;
      }

   }
}
