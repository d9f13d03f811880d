/*
 * Mutable holder for book, chapter and verse numbers, without behavior.
 */
package app.bible.ui;

final public class VerseReference {
    public int bookNumber;
    public int chapterNumber;
    public int verseNumber;
}
