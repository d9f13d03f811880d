package app.lesson.ui2;

/**
 * One row of a page's comment list, built by
 * {@link CornerstoneViewModel#buildCommentItems(int, int, String)}.
 */
public final class CommentItem {

    public String text    = "";
    public String comment = "";
    public int    kind    = 0;   // 14 = title, 16 = editable comment field
    /**
     * Only editable fields (kind 16) get a tag; titles keep 0.
     */
    public int    tag     = 0;
}
