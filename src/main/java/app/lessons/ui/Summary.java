/*
 * A mutable pair of a label and a count, starting as an empty string and zero.
 */
package app.lessons.ui;

public final class Summary {
    public String label = "";

    public int count = 0;
}
