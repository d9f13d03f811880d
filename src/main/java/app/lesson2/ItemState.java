/*
 * Holds a title, starting as the empty string, and an integer index starting at 0.
 */
package app.lesson2;

public final class ItemState {
    public int index;
    public String title;

    public ItemState() {
        super();
        this.title = "";
        this.index = 0;
    }
}
