/*
 * Maps the pager's current item to a day number, flips the cached favorite flag for that item and
 * writes the favorites column through SQLite updates keyed by that number. The table is chosen
 * first from the view model's semester type and then from position, so each run issues two
 * updates.
 */
package app.quotes;

import app.ui.ContentDbHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import java.util.ArrayList;

/**
 * Stores the favorite flag of the current pager page in a semester table and sets "1" or "0" at
 * index 3 of that page's cached list.
 */
public final class FavoriteUpdateTask implements Runnable {
   public final QuoteContent content;
   public final boolean favorite;
   public final int position;

   public FavoriteUpdateTask(QuoteContent content, boolean favorite, int position) {
      this.content = content;
      this.favorite = favorite;
      this.position = position;
   }

   @Override
   public final void run() {
      QuoteContent content = this.content;
      // Pager items count from 0; page counts from 1.
      int page = content.quotePager.getCurrentItem() + 1;

      // leave out the spacer pages that come before the current page
      int index;
      // With spacePageIndices {3, 8}, page 5 stops at index 1 (8 >= 5) and becomes 4; page 10
      // passes both entries and, at the last one, becomes 8.
      for(index = 0; index < QuoteContent.spacePageIndices.length; ++index) {
         if (QuoteContent.spacePageIndices[index] >= page) {
            page -= index;
            break;
         }

         if (index == QuoteContent.spacePageIndices.length - 1) {
            page -= QuoteContent.spacePageIndices.length;
         }
      }

      SQLiteDatabase database = ContentDbHelper.getQuote(content).getReadableDatabase();
      if (QuoteContent.showIntro) {
         page += QuoteContent.getFirstSemesterDays();
      }

      int number = page;
      // Semester type 1 keeps the number and type 2 always subtracts the first semester's days.
      // Any other type subtracts them only past the first semester, which turns a running count
      // into a number within its semester.
      if (QuoteContent.viewModel.semesterType != 1) {
         if (QuoteContent.viewModel.semesterType == 2) {
            number -= QuoteContent.getFirstSemesterDays();
         } else if (number > QuoteContent.getFirstSemesterDays()) {
            number -= QuoteContent.getFirstSemesterDays();
         }
      }

      String numberText = String.valueOf(number);
      ContentValues values = new ContentValues();
      // set(3, ...) replaces the flag at index 3 and leaves the later elements in place.
      if (this.favorite) {
         ((ArrayList)QuoteContent.viewModel.quotesByIndex.get(content.quotePager.getCurrentItem())).set(3, "1");
         // The cached list for the current item needs at least four entries; the same values go
         // into both updates below.
         values.put("favorites", 1);
      } else {
         ((ArrayList)QuoteContent.viewModel.quotesByIndex.get(content.quotePager.getCurrentItem())).set(3, "0");
         values.put("favorites", 0);
      }

      if (QuoteContent.viewModel.semesterType == 2) {
         database.update("semester2", values, "number = ?", new String[]{numberText});
      } else if (QuoteContent.viewModel.semesterType == 1) {
         database.update("semester1", values, "number = ?", new String[]{numberText});
      } else if (page <= QuoteContent.getFirstSemesterDays()) {
         database.update("semester1", values, "number = ?", new String[]{numberText});
      } else {
         database.update("semester2", values, "number = ?", new String[]{numberText});
      }

      // This update picks the table from position alone: 6 or less writes semester1 and more
      // writes semester2, with the same number and values.
      if (this.position <= 6) {
         database.update("semester1", values, "number = ?", new String[]{numberText});
      } else {
         database.update("semester2", values, "number = ?", new String[]{numberText});
      }

   }
}
