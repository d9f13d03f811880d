package app.bible;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CalendarView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.myApp.mazala.kuakiroho.biblia.BibleActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bible.ui.ChapterData;
import app.bible.ui.ChapterTabsFragment;
import app.lesson.ui.SelectedDateListener;
import app.ui.ActionClickListener;

/**
 * The bundled Bible: book names and chapter counts (books 1-66), the chapter texts of the
 * string-array resources, and verse codes "book/chapter" or "book/chapter/verses" (verses one
 * number or a range split by an em dash or a hyphen, an end of 0 meaning the chapter's end).
 * A chapter text is lines split on '\n', each "number text"; number 0 marks a subtitle.
 */
public final class BibleUtils {

    /** Month (1-12), day and year picked in the date dialog; today until one is picked. */
    public static int bookIndexA, bookIndexB, bookIndexC;

    static {
        Calendar today = Calendar.getInstance();
        bookIndexA = today.get(Calendar.MONTH) + 1;
        bookIndexB = today.get(Calendar.DAY_OF_MONTH);
        bookIndexC = today.get(Calendar.YEAR);
    }

    private static final String[] BOOK_NAMES = {"Mwanzo", "Kutoka", "Mambo ya Walawi", "Hesabu",
            "Kumbukumbu la Torati", "Yoshua", "Waamuzi", "Ruthu", "1 Samweli", "2 Samweli", "1 Wafalme",
            "2 Wafalme", "1 Mambo ya Nyakati", "2 Mambo ya Nyakati", "Ezra", "Nehemia", "Esta", "Ayubu",
            "Zaburi", "Mithali", "Mhubiri", "Wimbo Ulio Bora", "Isaya", "Yeremia", "Maombolezo",
            "Ezekieli", "Danieli", "Hosea", "Yoeli", "Amosi", "Obadia", "Yona", "Mika", "Nahumu",
            "Habakuki", "Sefania", "Hagai", "Zekaria", "Malaki", "Mathayo", "Marko", "Luka", "Yohana",
            "Matendo", "Warumi", "1 Wakorintho", "2 Wakorintho", "Wagalatia", "Waefeso", "Wafilipi",
            "Wakolosai", "1 Wathesalonike", "2 Wathesalonike", "1 Timotheo", "2 Timotheo", "Tito",
            "Filemoni", "Waebrania", "Yakobo", "1 Petro", "2 Petro", "1 Yohana", "2 Yohana", "3 Yohana",
            "Yuda", "Ufunuo"};

    private static final int[] CHAPTER_COUNTS = {50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29,
            36, 10, 13, 10, 42, 150, 31, 12, 8, 66, 52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4,
            28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5, 3, 6, 4, 3, 1, 13, 5, 5, 3, 5, 1, 1, 1, 22};

    /** Array name prefix of books 36 on that BibleBookContentActivity builds inline ("prefix" + chapter + "_arrays"). */
    private static final String[] ARRAY_PREFIX = {"daniel_en", "hosea", null, "joel", null, null, null,
            null, "jonah", "zechariah", "Haggai", "Zephaniah", "Habakkuk", "Nahum", "Micah", "Amos",
            "Obadiah", "Jonah", "Micheas", "Nahum_book", "Habakkuk_book", "Obadiah_book",
            "Zechariah_book", "Haggai_book", "Zephaniah_book", "Malachi", "Mark", "Luke", "John", "Jude",
            "Revelation"};

    private static final Pattern REFERENCE = Pattern.compile("^(\\d?[^\\d:]+)(\\d+)(?::(.+))?$");

    public static String getBookName(int book) {
        return BOOK_NAMES[book - 1];
    }

    public static int bookChapterCount(int book) {
        return CHAPTER_COUNTS[book - 1];
    }

    /** The chapter texts of a book keyed "1", "2", ... as BibleBookContentActivity loads them. */
    public static Bundle loadBookBundle(Context context, int book) {
        switch (book) {
            case 1: return BibleActivity.getVerseBundle11(context);
            case 2: return BibleActivity.getVerseBundle08(context);
            case 3: return BibleActivity.getVerseBundle25(context);
            case 4: return BibleActivity.getVerseBundle32(context);
            case 5: return BibleActivity.getVerseBundle05(context);
            case 6: return BibleActivity.getVerseBundle20(context);
            case 7: return BibleActivity.getVerseBundle21(context);
            case 8: return BibleActivity.getVerseBundle36(context);
            case 9: return BibleActivity.getVerseBundle37(context);
            case 10: return BibleActivity.getVerseBundle38(context);
            case 11: return BibleActivity.getVerseBundle22(context);
            case 12: return BibleActivity.getVerseBundle23(context);
            case 13: return BibleActivity.getVerseBundle02(context);
            case 14: return BibleActivity.getVerseBundle03(context);
            case 15: return BibleActivity.getVerseBundle10(context);
            case 16: return BibleActivity.getVerseBundle31(context);
            case 17: return BibleActivity.getVerseBundle07(context);
            case 18: return BibleActivity.getVerseBundle16(context);
            case 19: return BibleActivity.getVerseBundle35(context);
            case 20: return BibleActivity.getVerseBundle34(context);
            case 21: return BibleActivity.getVerseBundle06(context);
            case 22: return BibleActivity.getVerseBundle39(context);
            case 23: return BibleActivity.getVerseBundle14(context);
            case 24: return BibleActivity.getVerseBundle15(context);
            case 25: return BibleActivity.getVerseBundle24(context);
            case 26: return BibleActivity.getVerseBundle09(context);
            case 27: return BibleActivity.getVerseBundle04(context);
            case 28: return BibleActivity.getVerseBundle13(context);
            case 29: return BibleActivity.getVerseBundle17(context);
            case 30: return BibleActivity.getVerseBundle01(context);
            case 31: return BibleActivity.getVerseBundle33(context);
            case 32: return BibleActivity.getVerseBundle19(context);
            case 33: return BibleActivity.getVerseBundle29(context);
            case 34: return BibleActivity.getVerseBundle30(context);
            case 35: return BibleActivity.getVerseBundle12(context);
            case 38: return BibleActivity.getVerseBundle40(context);
            case 40: return BibleActivity.getVerseBundle28(context);
            case 41: return BibleActivity.getVerseBundle27(context);
            case 42: return BibleActivity.getVerseBundle26(context);
            case 43: return BibleActivity.getVerseBundle18(context);
        }
        Bundle bundle = new Bundle();
        String prefix = ARRAY_PREFIX[book - 36];
        for (int chapter = 1; chapter <= bookChapterCount(book); chapter++) {
            int id = context.getResources().getIdentifier(prefix + chapter + "_arrays", "array", context.getPackageName());
            if (id != 0) bundle.putString(String.valueOf(chapter), context.getResources().getStringArray(id)[0]);
        }
        return bundle;
    }

    /** Rows {number, text} of a chapter text; a subtitle row has number "0". */
    public static ArrayList<String[]> parseVerses(int chapter, Context context, String text) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            int space = line.indexOf(' ');
            if (space > 0 && line.substring(0, space).matches("\\d+")) {
                rows.add(new String[]{line.substring(0, space), line.substring(space + 1).trim()});
            } else {
                rows.add(new String[]{String.valueOf(rows.size() + 1), line});
            }
        }
        return rows;
    }

    /** Book name, the 0-based numbers (verseTexts) and the texts (verseNotes) of a verse code's verses. */
    public static ChapterData parseVerseReference(Context context, String verseCode) {
        String[] parts = verseCode.split("/");
        int book = Integer.parseInt(parts[0]);
        int chapter = Integer.parseInt(parts[1]);
        ChapterData data = new ChapterData();
        data.bookName = getBookName(book);
        data.verseTexts = new ArrayList<Integer>();
        data.verseNotes = new ArrayList<String>();
        String text = loadBookBundle(context, book).getString(String.valueOf(chapter));
        if (text == null) return data;
        ArrayList<String[]> verses = new ArrayList<>();
        for (String[] row : parseVerses(chapter, context, text)) {
            if (!row[0].equals("0")) verses.add(row);
        }
        int start = 1, end = verses.size();
        if (parts.length > 2) {
            String[] range = parts[2].contains("—") ? parts[2].split("—") : parts[2].split("-");
            start = Integer.parseInt(range[0]);
            end = range.length > 1 ? Integer.parseInt(range[1]) : start;
            if (end == 0 || end > verses.size()) end = verses.size();
        }
        for (int verse = start; verse <= end; verse++) {
            data.verseTexts.add(verse - 1);
            data.verseNotes.add(verses.get(verse - 1)[1]);
        }
        return data;
    }

    /**
     * A verse set named by its verse code, or by a typed reference such as "Zaburi 23:1-3" (the
     * weekly cartoon's Bible text is such references joined by "/"): its first verse code.
     */
    public static ChapterData loadVerseSet(Context context, String verseCode) {
        if (!verseCode.contains("/")) verseCode = parseReference(verseCode.replace(" ", "")).get(0);
        return parseVerseReference(context, verseCode);
    }

    /** A book passage named by its verse code. */
    public static ChapterData loadBook(Context context, String verseCode) {
        return parseVerseReference(context, verseCode);
    }

    /**
     * Verse codes of a typed reference such as "Yohana3:16—18,20" or "Mwanzo1,Kutoka2:3"
     * (spaces already removed). An unknown book gives book number 0.
     */
    public static ArrayList<String> parseReference(String reference) {
        ArrayList<String> codes = new ArrayList<>();
        String lastBookChapter = null;
        for (String token : reference.split(",")) {
            if (token.isEmpty()) continue;
            Matcher matcher = REFERENCE.matcher(token);
            if (matcher.matches()) {
                lastBookChapter = bookNumber(matcher.group(1)) + "/" + matcher.group(2);
                codes.add(matcher.group(3) == null ? lastBookChapter : lastBookChapter + "/" + matcher.group(3));
            } else if (lastBookChapter != null) {
                codes.add(lastBookChapter + "/" + token);
            }
        }
        return codes;
    }

    private static int bookNumber(String name) {
        String wanted = name.replace(" ", "");
        for (int i = 0; i < BOOK_NAMES.length; i++) {
            if (BOOK_NAMES[i].replace(" ", "").equalsIgnoreCase(wanted)) return i + 1;
        }
        return 0;
    }

    /** 0 when the code can be shown; 150 unknown book, 151 no such chapter, 152 no such verses. */
    public static int checkVerseReference(Activity activity, String verseCode) {
        try {
            String[] parts = verseCode.split("/");
            int book = Integer.parseInt(parts[0]);
            if (book < 1 || book > BOOK_NAMES.length) return 150;
            int chapter = Integer.parseInt(parts[1]);
            if (chapter < 1 || chapter > bookChapterCount(book)) return 151;
            if (parts.length > 2) {
                String[] range = parts[2].contains("—") ? parts[2].split("—") : parts[2].split("-");
                int start = Integer.parseInt(range[0]);
                int end = range.length > 1 ? Integer.parseInt(range[1]) : start;
                int count = parseVerseReference(activity, parts[0] + "/" + parts[1]).verseTexts.size();
                if (start < 1 || start > count || end > count || (end != 0 && end < start)) return 152;
            }
            return 0;
        } catch (RuntimeException e) {
            return 152;
        }
    }

    /**
     * Shows the verses of a reference (verse codes or typed text) as tabs, one per verse code, in
     * the container with the given id, or over the whole screen for 0.
     */
    public static void openVerseDialog(AppCompatActivity activity, String reference, int backgroundColor, int[] tabColors, int containerId) {
        ArrayList<String> verseCodes = reference.matches("\\d+/\\d+(/.*)?") ? new ArrayList<>(java.util.Arrays.asList(reference.split(";")))
                : parseReference(reference.replace(" ", "").replace("–", "—"));
        Bundle args = new Bundle();
        args.putStringArrayList("verseCodes", verseCodes);
        args.putIntArray("color1", tabColors);
        args.putInt("color2", backgroundColor);
        ChapterTabsFragment fragment = new ChapterTabsFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId != 0 ? containerId : android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** A calendar whose picked day goes to bookIndexA (month), bookIndexB (day) and bookIndexC (year). */
    public static void showDatePickerDialog(Activity activity) {
        CalendarView calendar = new CalendarView(activity);
        calendar.setOnDateChangeListener(new SelectedDateListener());
        Calendar shown = Calendar.getInstance();
        shown.set(bookIndexC, bookIndexA - 1, bookIndexB);
        calendar.setDate(shown.getTimeInMillis());
        // OK hands the picked date on as the lesson's date jump (ActionClickListener 3), from the
        // calendar, whose context is the activity.
        new AlertDialog.Builder(activity)
                .setView(calendar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new ActionClickListener(3).onClick(calendar))
                .show();
    }
}
