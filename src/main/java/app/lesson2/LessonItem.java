/*
 * Plain holder pairing a name string with a path string, with no logic.
 */
package app.lesson2;

public final class LessonItem {
    public String name;
    public String path;
}
