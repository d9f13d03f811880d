/*
 * Mutable pair of a text label and an integer value, with no logic.
 */
package app.ui;

public final class StateHolder {
    public String label;
    public int value;
}
