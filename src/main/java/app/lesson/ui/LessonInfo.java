/*
 * Plain mutable holder for a count, an index, a title and a type, with no behavior.
 */
package app.lesson.ui;

public final class LessonInfo {
    public int count;
    public int index;
    public String title;
    public int type;
}
