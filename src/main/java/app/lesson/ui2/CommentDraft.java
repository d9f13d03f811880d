/*
 * Mutable record of two strings and two ints, defaulting to empty and zero.
 */
package app.lesson.ui2;

public final class CommentDraft {

    public String text    = "";
    public String comment = "";
    public int    kind    = 0;
    public int    tag     = 0;
}
