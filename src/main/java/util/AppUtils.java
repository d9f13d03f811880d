package util;

import java.util.ArrayList;

import app.bible.BibleUtils;

/**
 * The reading place MainFragment shows as "book, chapter": the Bible's book names, the current
 * book (1-based, an index into getLetters() plus one) and its chapter. Book 1, chapter 1 until
 * something sets them.
 */
public final class AppUtils {
    public static int currentLetter = 1;
    public static int chapterNumber = 1;

    public static int getChapterNumber() {
        return chapterNumber;
    }

    public static int getCurrentLetter() {
        return currentLetter;
    }

    public static ArrayList<String> getLetters() {
        ArrayList<String> letters = new ArrayList<>();
        for (int book = 1; book <= 66; book++) {
            letters.add(BibleUtils.getBookName(book));
        }
        return letters;
    }
}
