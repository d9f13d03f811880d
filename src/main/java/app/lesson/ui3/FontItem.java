package app.lesson.ui3;

/**
 * One result of the Inverse lesson title search: the title and its week number as text.
 */
public final class FontItem {

    public String title;
    public String subtitle;
}
