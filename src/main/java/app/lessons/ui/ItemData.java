/*
 * A mutable record of four string fields and a count, starting as empty strings and zero.
 */
package app.lessons.ui;

public final class ItemData {
    public String title = "";

    public String detail = "";

    public int count = 0;

    public String name = "";

    public String description = "";
}
