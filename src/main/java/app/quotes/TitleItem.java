/*
 * Mutable title and date strings; TitleClickListener parses date as an integer.
 */
package app.quotes;

public final class TitleItem {
   public String title;
   public String date;
}
