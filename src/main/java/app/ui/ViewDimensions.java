/*
 * Mutable holder for a view's edge positions and size, all as plain ints.
 */
package app.ui;

public final class ViewDimensions {
    public int left, right, top, bottom, width, height;
}
