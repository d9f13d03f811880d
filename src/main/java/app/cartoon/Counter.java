/*
 * Mutable int box, starting at 0, that callers can share and update.
 */
package app.cartoon;

public final class Counter {

    public int count;
}
