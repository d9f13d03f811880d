/*
 * Plain data for one text-lesson entry: the string shown and the type code LessonAdapter maps to a
 * view type; the defaults, empty text and type 0, show as plain text.
 */
package app.lesson2;

public final class LessonPart {
    public String text = "";
    public int type = 0;
}
