/*
 * Plain holder returned by BibleUtils.parseVerseReference: a book name plus lists of verse texts
 * and verse notes.
 */
package app.bible.ui;

import java.util.ArrayList;

final public class ChapterData {

    public String bookName;
    public ArrayList verseTexts;
    public ArrayList verseNotes;
}
