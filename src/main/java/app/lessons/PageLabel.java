/*
 * Plain holder for a title, subtitle and count; the strings start empty rather than null.
 */
package app.lessons;

public final class PageLabel {
    public String title = "";
    public String subtitle = "";
    public int count = 0;
}
