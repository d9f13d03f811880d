/*
 * Mutable pair of a label string and a value string, both initially null.
 */
package app.lesson.ui2;

public final class LabelValuePair {
    public String label;
    public String value;
}
