/*
 * Runnable whose kind picks the job: 0 enables search on the screen, 1 fills the view model's
 * month maps with titles, and any other value disables search. Kind 1 loads the quotations of each
 * page before selectedPosition. It records each title with a computed page index, both under a
 * month key and per page.
 */
package app.quotes;

import android.util.Log;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import java.util.ArrayList;

public final class QuarterTitleLoader implements Runnable {
   public final int kind;
   public final QuoteContent content;

   public QuarterTitleLoader(QuoteContent content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.content.searchEnabled = true;
         break;
      case 1:
         QuoteContent content = this.content;
         boolean secondSemester;
         if (QuoteContent.viewModel.semesterType == 2) {
            secondSemester = true;
         } else {
            secondSemester = false;
         }

         for(int page = 0; page < QuoteContent.viewModel.selectedPosition; ++page) {
            int index = page;
            if (secondSemester) {
               // Second-semester pages look up numbers after the first semester's days; the load
               // call adds 1 to make the number start at 1.
               index = QuoteContent.getFirstSemesterDays() + page;
            }

            ArrayList quotes = QuoteContent.loadQuotations(content, QuoteContent.viewModel.semesterType, index + 1);
            String date = (String)quotes.get(4);
            int[] dateParts = ViewUtils.parseDate(date);
            int monthKey = dateParts[0] + 1;
            Log.e("Quotes", "getTitlesForQuarter: date == ".concat(date));
            if (secondSemester) {
               // The index is the page plus a month-based offset: dateParts[0] + 1 in the first
               // semester and dateParts[0] - 5 in the second. For example, first semester, page 2
               // and month part 3 give 6.
               index = dateParts[0] - 5;
            } else {
               index = monthKey;
            }

            index += page;
            // The first title seen for a month key creates its list; both branches then append the
            // same [title, index] pair.
            if ((ArrayList)QuoteContent.viewModel.pageCountsByMonth.get(monthKey) == null) {
               ArrayList monthTitles = new ArrayList();
               QuoteContent.viewModel.pageCountsByMonth.put(monthKey, monthTitles);
               String[] entry = new String[]{(String)quotes.get(0), String.valueOf(index)};
               ((ArrayList)QuoteContent.viewModel.pageCountsByMonth.get(monthKey)).add(entry);
            } else {
               String[] entry = new String[]{(String)quotes.get(0), String.valueOf(index)};
               ((ArrayList)QuoteContent.viewModel.pageCountsByMonth.get(monthKey)).add(entry);
            }

            String[] pageEntry = new String[]{(String)quotes.get(0), String.valueOf(index)};
            QuoteContent.viewModel.dataByMonth.put(page, pageEntry);
         }
         break;
      default:
         this.content.searchEnabled = false;
      }

   }
}
