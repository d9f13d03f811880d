/*
 * Mutable selection holder that starts with an empty label and index 0.
 */
package app.lesson3;

public final class SelectionState {
    public String label = "";
    public int selectedIndex = 0;

}
