package app.lesson.ui3;

/**
 * One row of the comments list. kind picks the view type in CommentsAdapter.c, and tag is read
 * only for kind 16 rows.
 */
public final class CommentRow {
    public String text = "";
    public String body = "";
    public int kind = 0;      // 0 page grid · 15 section card · 14 text · 16 comment input
    public int tag = 0;       // comment number of a comment input row
}
