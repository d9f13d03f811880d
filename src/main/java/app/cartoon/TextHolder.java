/*
 * Mutable String box, null until set, for sharing one text value between callers.
 */
package app.cartoon;

public final class TextHolder {
    public String text;
}
