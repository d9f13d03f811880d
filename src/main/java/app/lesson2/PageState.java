/*
 * Plain mutable holder of a page's title, body and lesson number, each with a non-null default.
 */
package app.lesson2;

public final class PageState {
  public String title = "";
  public String body = "";
  public int lessonNumber = 0;
}
