/*
 * Mutable pair of strings with public fields and no behavior.
 */
package app.bible.ui;

final public class TextPair {
    public String first;
    public String second;
}
