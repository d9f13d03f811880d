/*
 * Holds a label, empty by default, and a count starting at 0.
 */
package app.article;

public final class ArticleInfo{
    public String label = "";
    public int count = 0;
}
