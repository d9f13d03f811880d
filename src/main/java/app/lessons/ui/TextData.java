/*
 * A mutable pair of title and subtitle strings, both null until assigned.
 */
package app.lessons.ui;

public final class TextData {
    public String title;
    public String subtitle;
}
