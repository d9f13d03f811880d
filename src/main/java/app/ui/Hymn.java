/*
 * Plain data holder for one hymn: id, display number text and title.
 */
package app.ui;

public final class Hymn {
    public int id;
    public String number;
    public String title;
}
