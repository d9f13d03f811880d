/*
 * Mutable text and position pair, defaulting to an empty string and zero.
 */
package app.lessons;

public final class Selection {
  public String text = "";
  public int position = 0;
  
}
