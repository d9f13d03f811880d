/*
 * Supplies the fragments for a lesson ViewPager and picks one of seven page layouts from the
 * lesson kind given at construction. For kinds 1 to 5 and the default path, position 0 is a
 * quarter cover page and the last position is a closing message page. The positions in between are
 * grouped into weeks by pagesPerWeek: the page whose remainder is 1 opens a week and gets the
 * whole paragraph list, and the other pages get a single paragraph. Page totals, quarter index and
 * year come from static view models on the lesson classes, so those must be set before the pager
 * asks for pages. The Inverse and Cornerstone paths also read each week's notes from a SQLite
 * table, and kind 0 has two fixed pages.
 */
package app.lesson2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerFragment;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import java.util.ArrayList;

import app.lesson.LessonUtils;
import app.lesson.ui.MessageColorFragment;
import app.lesson.ui2.CornerstoneViewModel;
import app.lesson.ui2.CornerstoneDayFragment;
import app.lesson.ui3.LessonImageFragment;
import app.lesson.ui3.LessonNotesFragment;
import app.lesson.ui3.LessonViewModel;
import app.lesson3.QuarterFragment;
import app.lesson3.LessonPageFragment;
import app.lesson3.LessonFragment;
import app.lesson3.ThemeColorViewModel;
import app.lessons.PagesViewModel;
import app.lessons.DayFragment;
import app.lessons.PagesViewModel;
import app.lessons.ui.QuarterDayFragment;
import app.common.LogUtils;

/**
 * Holds no page content itself. Every getItem call builds a new fragment and argument Bundle and
 * loads that position's content again, so a change in the view models or database shows up the
 * next time the pager creates that page.
 */
public final class LessonPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Chooses the branch in getItem, getCount and getPageTitle: 0 BeginnerFragment, 1
     * BeginnerLesson2, 2 CornerStoneLesson, 3 InverseLesson, 4 KindergartenLesson, 5 PowerLesson.
     * Any other value takes the PrimaryLesson path.
     */
    public final int lessonKind;
    /**
     * The activity or fragment that owns the pager. getItem casts it to the class that matches
     * lessonKind, so a mismatched pair fails with ClassCastException. It is also the Context for
     * colours, strings and opening the database.
     */
    public final Object lessonHolder;

    public LessonPagerAdapter(Object holder, FragmentManager fm, int kind){
        super(fm);
        lessonKind = kind;
        lessonHolder = holder;
    }



    /**
     * Builds the fragment for one pager position. Each branch casts lessonHolder, resolves a
     * colour and then checks the position. Position 0 and the last index return before any content
     * is loaded, so the cover and closing pages never query the loaders or the database.
     */
    @Override
    public final Fragment getItem(int pagerIndex) {
        // default is written first, but Java still tries every numbered case before it, so only
        // kinds outside 0 to 5 reach the PrimaryLesson branch. Every branch ends in a return, so
        // control never runs on into the next case.
        switch (lessonKind){
            default:
                PrimaryLesson primaryLesson = (PrimaryLesson) lessonHolder;

                // This quarter's colour is passed only to the cover and closing pages. Content
                // fragments get no colour argument.
                int quarterColor1 = PagesViewModel.getQuarterColor(primaryLesson, PrimaryLesson.viewModel.getQuarterIndex());

                if (pagerIndex == 0) {
                    // The first argument is a constant of its own in each branch, and the colour,
                    // quarter index and year follow it.
                    return QuarterFragment.newInstance(2910,
                            quarterColor1, PrimaryLesson.viewModel.getQuarterIndex(), PrimaryLesson.viewModel.getQuarterYear());
                }else if (pagerIndex == PrimaryLesson.viewModel.getTotalNoOfPages() - 1) {
                    // The last index is getTotalNoOfPages() - 1, the same total getCount returns
                    // for this kind. With 20 pages, index 19 lands here. Every branch looks up the
                    // same string resource id for this page.
                    return MessageColorFragment.newInstance(quarterColor1, primaryLesson.getString(2131951866));
                }else {
                    // The loader receives the raw pager index, not a week number, and returns the
                    // paragraphs it maps to that index.
                    ArrayList<String> paragraphs = PrimaryLesson.loadShareableLessonData(primaryLesson,
                            PrimaryLesson.viewModel.getQuarterIndex(), PrimaryLesson.viewModel.getQuarterYear(), pagerIndex);

                    Log.e("PrimaryLesson", "getItem: size == " + paragraphs.size() );
                    Log.e("PrimaryLesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("PrimaryLesson", new StringBuilder(
                            "getItem: remainder index == ").append(pagerIndex % PrimaryLesson.viewModel.getPagesPerWeek()).toString());

                    // A remainder of 1 marks the opening page of a week. With 8 pages per week, 1
                    // % 8 and 9 % 8 both give 1 and become opening pages, while 10 % 8 gives 2 and
                    // becomes a day page. If pagesPerWeek is 0, the % operator throws
                    // ArithmeticException.
                    if (pagerIndex % PrimaryLesson.viewModel.getPagesPerWeek() == 1)
                    {
                        int index = PrimaryLesson.viewModel.getQuarterIndex();
                        int year = PrimaryLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        // The opening page stores the whole list under "paragraphs" as a string
                        // list, but day pages store a single String under the same key. Each
                        // receiving fragment must read the type it was given.
                        args.putStringArrayList("paragraphs", paragraphs);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);

                        // Fully qualified because the imported name LessonFragment refers to the
                        // app.lesson3 class that the Kindergarten path uses.
                        Fragment lessonFragment = new app.lessons.LessonFragment();

                        lessonFragment.setArguments(args);

                        return lessonFragment;

                    }else {
                        // Every day page of the week gets entry 5 of the list, whatever the pager
                        // index. The list needs at least six entries, or get throws
                        // IndexOutOfBoundsException.
                        final String currentItem = paragraphs.get(5);

                        int index = PrimaryLesson.viewModel.getQuarterIndex();
                        int year = PrimaryLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentItem);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);
                        Fragment dayFragment = new DayFragment();
                        dayFragment.setArguments(args);
                        return dayFragment;
                    }

                }

            case 4:
                KindergartenLesson kindergartenLesson = (KindergartenLesson) lessonHolder;

                // Kindergarten takes its colour from ThemeColorViewModel's category colour, not
                // from PagesViewModel.
                int quarterColor2 = ThemeColorViewModel.getCategoryColor(kindergartenLesson, KindergartenLesson.viewModel.getQuarterIndex());

                if (pagerIndex == 0) {
                    return QuarterFragment.newInstance(2780,
                            quarterColor2, KindergartenLesson.viewModel.getQuarterIndex(), KindergartenLesson.viewModel.getQuarterYear());
                }else if (pagerIndex == KindergartenLesson.viewModel.getTotalPages() - 1) {
                    // The check uses getTotalPages(), the value getCount returns for kind 4, so
                    // the final pager slot always maps to the closing page.
                    return MessageColorFragment.newInstance(quarterColor2, kindergartenLesson.getString(2131951866));
                }else {
                    // Same week scheme as the PrimaryLesson path, with its own loader and fragment
                    // classes.
                    ArrayList<String> paragraphs = KindergartenLesson.loadPageData(kindergartenLesson,
                            KindergartenLesson.viewModel.getQuarterIndex(),
                            KindergartenLesson.viewModel.getQuarterYear(), pagerIndex);

                    Log.e("Kindergarten_Lesson", "getItem: size == " + paragraphs.size());
                    Log.e("Kindergarten_Lesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("Kindergarten_Lesson", new StringBuilder(
                            "getItem: remainder index == ").append(pagerIndex % 9).toString());

                    // Opening pages are still chosen with getPagesPerWeek(), not with the fixed 9
                    // used in the log line above.
                    if (pagerIndex % KindergartenLesson.viewModel.getPagesPerWeek() == 1) {
                        int index = KindergartenLesson.viewModel.getQuarterIndex();
                        int year = KindergartenLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putStringArrayList("paragraphs", paragraphs);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);

                        // Opening pages of this kind use LessonPageFragment with the full list.
                        Fragment lessonFragment = new LessonPageFragment();

                        lessonFragment.setArguments(args);

                        return lessonFragment;

                    } else {
                        // Day pages again take entry 5 alone, so the list needs at least six
                        // entries.
                        final String currentItem = paragraphs.get(5);

                        int index = KindergartenLesson.viewModel.getQuarterIndex();
                        int year = KindergartenLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentItem);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);
                        // This is the imported app.lesson3 LessonFragment.
                        Fragment dayFragment = new LessonFragment();
                        dayFragment.setArguments(args);
                        return dayFragment;
                    }

                }
            case 5:
                PowerLesson powerLesson = (PowerLesson) lessonHolder;

                // A fixed colour resource is used instead of a per-quarter colour. The Inverse
                // path looks up the same id.
                int powerLessonColor = ContextCompat.getColor(powerLesson, 2131099851);

                if (pagerIndex == 0) {
                    return QuarterFragment.newInstance(3120,
                            powerLessonColor, PowerLesson.viewModel.getQuarterIndex(), PowerLesson.viewModel.getQuarterYear());
                }else if (pagerIndex == PowerLesson.viewModel.getTotalPages() - 1) {
                    return MessageColorFragment.newInstance(powerLessonColor, powerLesson.getString(2131951866));
                }else {
                    // Paragraphs come from loadStoryData, which also receives the raw pager index.
                    ArrayList<String> paragraphs = PowerLesson.loadStoryData(powerLesson,
                            PowerLesson.viewModel.getQuarterIndex(), PowerLesson.viewModel.getQuarterYear(), pagerIndex);

                    Log.e("PowerLesson", "getItem: size == " + paragraphs.size());
                    Log.e("PowerLesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("PowerLesson", new StringBuilder(
                            "getItem: remainder index == ").append(pagerIndex % PowerLesson.viewModel.getPagesPerWeek()).toString());

                    if (pagerIndex % PowerLesson.viewModel.getPagesPerWeek() == 1) {
                        int index = PowerLesson.viewModel.getQuarterIndex();
                        int year = PowerLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putStringArrayList("paragraphs", paragraphs);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);

                        // Fully qualified to select the app.lessons.ui class over the imported
                        // LessonFragment.
                        Fragment lessonFragment = new app.lessons.ui.LessonFragment();

                        lessonFragment.setArguments(args);

                        return lessonFragment;

                    }else {
                        final String currentItem = paragraphs.get(5);

                        int index = PowerLesson.viewModel.getQuarterIndex();
                        int year = PowerLesson.viewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentItem);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);
                        // Day pages of this kind use QuarterDayFragment with entry 5 of the list.
                        Fragment dayFragment = new QuarterDayFragment();
                        dayFragment.setArguments(args);
                        return dayFragment;
                    }

                }

            case 3:
                InverseLesson inverseLesson = (InverseLesson) lessonHolder;

                int inverseLessonColor = ContextCompat.getColor(inverseLesson, 2131099851);

                if (pagerIndex == 0) {
                    return QuarterFragment.newInstance(2420,
                            inverseLessonColor, InverseLesson.lessonViewModel.getQuarterIndex(),
                            InverseLesson.lessonViewModel.getQuarterYear());
                }else if (pagerIndex == InverseLesson.lessonViewModel.getTotalPages() - 1) {
                    return MessageColorFragment.newInstance(inverseLessonColor, inverseLesson.getString(2131951866));
                }else {
                    // The paragraphs are loaded first. The notes for the same week are read
                    // separately from the database below.
                    ArrayList<String> paragraphs = InverseLesson.loadWeeklyData(inverseLesson, InverseLesson.lessonViewModel.getQuarterIndex(),
                            InverseLesson.lessonViewModel.getQuarterYear(), pagerIndex);

                    int quarterIndex = InverseLesson.lessonViewModel.getQuarterIndex();
                    int quarterYear = InverseLesson.lessonViewModel.getQuarterYear();
                    // The table name is built from the quarter index and year, so each quarter has
                    // its own table. The week's row is then matched on its number column.
                    SQLiteDatabase database = LessonViewModel.openDatabase(inverseLesson);
                    String tableName = LessonUtils.getTableName(quarterIndex, quarterYear);
                    String[] selectionArgs = new String[1];
                    // Converts the pager index into the week number stored in the number column.
                    // The BeginnerLesson2 path uses the same helper.
                    int databaseIndex = LessonUtils.getWeekCount(pagerIndex, InverseLesson.lessonViewModel.getPagesPerWeek());
                    selectionArgs[0] = String.valueOf(databaseIndex);
                    // One note per page of the week, starting with the intro page
                    String[] notesData = new String[8];
                    ArrayList<Integer> columnIndexes = new ArrayList<>();
                    LogUtils.log("populateInverseCommentsWeeklyData: databaseIndex == ", databaseIndex, "InverseLesson");
                    try {
                        // number comes first in the projection, so columnIndexes.get(0) is that
                        // column and the notes start at position 1. notesData[i] is therefore
                        // filled from columnIndexes.get(i + 1), which gives intro_notes in slot 0
                        // through inquire_notes in slot 7.
                        Cursor cursor = database.query(tableName,
                                new String[]{"number", "intro_notes", "inscribe_notes", "ingest_notes",
                                        "interpret_notes", "inspect_notes", "invite_notes", "insight_notes",
                                        "inquire_notes"}, "number=?", selectionArgs, null, null, null);
                        try {
                            Log.e("InverseLesson", "populateDailyLessonData: cursor count == " + cursor.getCount());
                            // notesData is filled only when exactly one row matches. No row,
                            // several rows, or an exception caught below leave every entry null,
                            // and the fragments then receive null notes.
                            if (cursor.getCount() == 1) {
                                cursor.moveToPosition(0);
                                columnIndexes.add(cursor.getColumnIndexOrThrow("number"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("intro_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("inscribe_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("ingest_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("interpret_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("inspect_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("invite_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("insight_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("inquire_notes"));
                                notesData[0] = cursor.getString(columnIndexes.get(1));
                                notesData[1] = cursor.getString(columnIndexes.get(2));
                                notesData[2] = cursor.getString(columnIndexes.get(3));
                                notesData[3] = cursor.getString(columnIndexes.get(4));
                                notesData[4] = cursor.getString(columnIndexes.get(5));
                                notesData[5] = cursor.getString(columnIndexes.get(6));
                                notesData[6] = cursor.getString(columnIndexes.get(7));
                                notesData[7] = cursor.getString(columnIndexes.get(8));
                                cursor.close();
                            }
                        } finally {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        // A failed query or a missing column (getColumnIndexOrThrow) is only
                        // logged, and page building goes on with whatever notes were read.
                        Log.e("InverseLesson", "populateInverseWeeklyData: ex == ", e);
                    }
                    Log.e("InverseLesson", "populateInverseWeeklyData: dataForPage length = 8");

                    // This remainder drives the same opening-page test as the other kinds.
                    int remainderIndex = pagerIndex % InverseLesson.lessonViewModel.getPagesPerWeek();
                    // The view model derives contentIndex from the pager index. It picks the
                    // paragraph, and the note one slot lower.
                    int contentIndex = InverseLesson.lessonViewModel.getContentIndex(pagerIndex);

                    Log.e("InverseLesson", "getItem: size == " + paragraphs.size());
                    Log.e("InverseLesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("InverseLesson", "getItem: remainder index == " + remainderIndex);

                    if (remainderIndex == 1) {
                        // The opening page always gets notesData[0], the intro_notes column.
                        String notes = notesData[0];
                        int index = InverseLesson.lessonViewModel.getQuarterIndex();
                        int year = InverseLesson.lessonViewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putStringArrayList("paragraphs", paragraphs);
                        args.putString("notes", notes);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);

                        Fragment lessonFragment = new LessonImageFragment();

                        lessonFragment.setArguments(args);

                        return lessonFragment;

                    } else {
                        // For contentIndex 3 this takes paragraph 3 and notesData[2], which was
                        // read from ingest_notes. contentIndex must be between 1 and 8 for the
                        // notes lookup to stay inside the eight-slot array.
                        final String currentItem = paragraphs.get(contentIndex);
                        String notes = notesData[contentIndex - 1];

                        int index = InverseLesson.lessonViewModel.getQuarterIndex();
                        int year = InverseLesson.lessonViewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentItem);
                        args.putString("notes", notes);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);
                        Fragment dayFragment = new LessonNotesFragment();
                        dayFragment.setArguments(args);
                        return dayFragment;
                    }

                }

            case 2:
                CornerStoneLesson cornerStoneLesson = (CornerStoneLesson) lessonHolder;

                // The colour comes from the quarter view model, with the lesson as Context.
                final int cornerStoneLessonColor = CornerStoneLesson.quarterViewModel.getQuarterColor(cornerStoneLesson);

                if (pagerIndex == 0){
                    return QuarterFragment.newInstance(3560, cornerStoneLessonColor,
                            CornerStoneLesson.quarterViewModel.getQuarterIndex(), CornerStoneLesson.quarterViewModel.getQuarterYear());
                }else if (pagerIndex == CornerStoneLesson.quarterViewModel.getTotalPages() - 1) {
                    return MessageColorFragment.newInstance(cornerStoneLessonColor, cornerStoneLesson.getString(2131951866));
                }else{
                    // The paragraphs come from queryStoryData, and the notes are read below the
                    // same way as in the Inverse path.
                    ArrayList<String> paragraphs = CornerStoneLesson.queryStoryData(cornerStoneLesson,
                            CornerStoneLesson.quarterViewModel.getQuarterIndex(), CornerStoneLesson.quarterViewModel.getQuarterYear(), pagerIndex);

                    int quarterIndex = CornerStoneLesson.quarterViewModel.getQuarterIndex();
                    int quarterYear = CornerStoneLesson.quarterViewModel.getQuarterYear();
                    // The database is opened through CornerstoneViewModel, but the table name and
                    // week number use the same LessonUtils helpers as the Inverse path.
                    SQLiteDatabase database = CornerstoneViewModel.openDatabase(cornerStoneLesson);
                    String tableName = LessonUtils.getTableName(quarterIndex, quarterYear);
                    String[] selectionArgs = new String[1];
                    int databaseIndex = LessonUtils.getWeekCount(pagerIndex, CornerStoneLesson.quarterViewModel.getPagesPerWeek());
                    selectionArgs[0] = String.valueOf(databaseIndex);
                    // Main notes, sabbath notes and the notes of the six days
                    String[] notesData = new String[8];
                    ArrayList<Integer> columnIndexes = new ArrayList<>();
                    LogUtils.log("populateInverseCommentsWeeklyData: databaseIndex == ", databaseIndex, "Cornerstone_Lesson");
                    try {
                        // With number first in the projection, the slots map as notesData[0]
                        // main_notes, [1] sabbath_notes, and [2] to [7] day_01 to day_06.
                        Cursor cursor = database.query(tableName,
                                new String[]{"number", "main_notes", "sabbath_notes", "day_01", "day_02", "day_03",
                                        "day_04", "day_05", "day_06"}, "number=?", selectionArgs, null, null, null);
                        try {
                            Log.e("Cornerstone_Lesson", "populateDailyLessonData: cursor count == " + cursor.getCount());
                            // Only a single matching row fills the notes. Otherwise they all stay
                            // null.
                            if (cursor.getCount() == 1) {
                                cursor.moveToPosition(0);
                                columnIndexes.add(cursor.getColumnIndexOrThrow("number"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("main_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("sabbath_notes"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_01"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_02"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_03"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_04"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_05"));
                                columnIndexes.add(cursor.getColumnIndexOrThrow("day_06"));
                                notesData[0] = cursor.getString(columnIndexes.get(1));
                                notesData[1] = cursor.getString(columnIndexes.get(2));
                                notesData[2] = cursor.getString(columnIndexes.get(3));
                                notesData[3] = cursor.getString(columnIndexes.get(4));
                                notesData[4] = cursor.getString(columnIndexes.get(5));
                                notesData[5] = cursor.getString(columnIndexes.get(6));
                                notesData[6] = cursor.getString(columnIndexes.get(7));
                                notesData[7] = cursor.getString(columnIndexes.get(8));
                                cursor.close();
                            }
                        } finally {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        Log.e("Cornerstone_Lesson", "populateInverseWeeklyData: ex == ", e);
                    }
                    Log.e("Cornerstone_Lesson", "populateInverseWeeklyData: dataForPage length = 8");

                    int remainderIndex = pagerIndex % CornerStoneLesson.quarterViewModel.getPagesPerWeek();
                    int contentIndex1 = CornerStoneLesson.quarterViewModel.getContentIndex(pagerIndex);

                    Log.e("Cornerstone_Lesson", "getItem: size == " + paragraphs.size() );
                    Log.e("Cornerstone_Lesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("Cornerstone_Lesson", "getItem: remainder index == " + remainderIndex );
                    Log.e("Cornerstone_Lesson", "getItem: remainder index == " + pagerIndex % 9);

                    if (remainderIndex == 1){
                        // The opening page gets main_notes along with the full paragraph list.
                        String notes = notesData[0];
                        int index = CornerStoneLesson.quarterViewModel.getQuarterIndex();
                        int year = CornerStoneLesson.quarterViewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putStringArrayList("paragraphs", paragraphs);
                        args.putString("notes", notes);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);

                        // Fully qualified, because CornerstoneFragment is not imported.
                        Fragment lessonFragment = new app.lesson.ui2.CornerstoneFragment();
                        lessonFragment.setArguments(args);

                        return lessonFragment;
                    }else{
                        // Every day page takes paragraph 3. Only the note changes from page to
                        // page.
                        final String currentItem = paragraphs.get(3);

                        // contentIndex1 of 2 gives previousIndex 1, which is sabbath_notes, and 3
                        // gives 2, which is day_01. A contentIndex1 of 0 would give -1 and make
                        // the array access throw.
                        int previousIndex = contentIndex1 - 1;

                        String notesData1 = notesData[previousIndex];

                        int index = CornerStoneLesson.quarterViewModel.getQuarterIndex();
                        int year = CornerStoneLesson.quarterViewModel.getQuarterYear();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentItem);
                        args.putString("notes", notesData1);
                        args.putInt("QuarterIndex", index);
                        args.putInt("QuarterYear", year);
                        args.putInt("position", pagerIndex);
                        Fragment dayFragment = new CornerstoneDayFragment();
                        dayFragment.setArguments(args);
                        return dayFragment;
                    }

                }
            case 1:
                BeginnerLesson2 beginnerLesson = (BeginnerLesson2) lessonHolder;

                // The colour comes from the view model's quarter colour, with the lesson as
                // Context.
                int beginnerColor = BeginnerLesson2.viewModel.getQuarterColor(beginnerLesson);

                if (pagerIndex == 0){
                    return QuarterFragment.newInstance(2560, beginnerColor,
                        BeginnerLesson2.viewModel.getQuarterIndex(), BeginnerLesson2.viewModel.getQuarterYear());
                }else if (pagerIndex == BeginnerLesson2.viewModel.getTotalNoOfPages() - 1){
                    // The closing check compares against getTotalNoOfPages() - 1, which matches
                    // getCount for kind 1.
                    return MessageColorFragment.newInstance(beginnerColor, beginnerLesson.getString(2131951866));
                }
                else{
                    // This path works out the week number here and passes it to loadPageContent,
                    // so the list returned already belongs to that week.
                    int weekCount = LessonUtils.getWeekCount(pagerIndex, BeginnerLesson2.viewModel.getPagesPerWeek());

                    ArrayList<String> paragraphs = BeginnerLesson2.viewModel.loadPageContent(beginnerLesson, weekCount);

                    Log.e("Beginner_Lesson", "getItem: size == " + paragraphs.size() );
                    Log.e("Beginner_Lesson", "getItem: pagerIndex == " + pagerIndex);
                    Log.e("Beginner_Lesson", new StringBuilder(
                            "getItem: remainder index == ").append(pagerIndex % BeginnerLesson2.viewModel.getPagesPerWeek()).toString());

                    // This kind splits each week three ways: remainder 1, remainder 2, and all
                    // other remainders.
                    if (pagerIndex % BeginnerLesson2.viewModel.getPagesPerWeek() == 1){
                        int index = weekCount;

                        Bundle args = new Bundle();
                        args.putStringArrayList("paragraphs", paragraphs);
                        // The opening page gets only the week number, as lessonIndex. Quarter
                        // index, year and position are not passed.
                        args.putInt("lessonIndex", index);
                        Fragment lessonFragment = new TextLessonFragment();
                        lessonFragment.setArguments(args);

                        return lessonFragment;
                    }else if (pagerIndex % BeginnerLesson2.viewModel.getPagesPerWeek() == 2){
                        // Remainder 2 passes entry 6 to PlayFragment, so the list needs at least
                        // seven entries.
                        final String currentText = paragraphs.get(6);

                        int QuarterIndex = BeginnerLesson2.viewModel.getQuarterIndex();
                        int QuarterYear = BeginnerLesson2.viewModel.getQuarterYear();

                        PlayFragment lessonListFragment = new PlayFragment();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentText);
                        args.putInt("QuarterIndex", QuarterIndex);
                        args.putInt("QuarterYear", QuarterYear);
                        args.putInt("position", pagerIndex);
                        lessonListFragment.setArguments(args);

                        return lessonListFragment;
                    }else {
                        // Every other remainder, including 0 for the last page of a week, shows
                        // entry 4.
                        final String currentText = paragraphs.get(4);

                        int QuarterIndex = BeginnerLesson2.viewModel.getQuarterIndex();
                        int QuarterYear = BeginnerLesson2.viewModel.getQuarterYear();

                        LessonDetailFragment lessonListFragment = new LessonDetailFragment();

                        Bundle args = new Bundle();
                        args.putString("paragraphs", currentText);
                        args.putInt("QuarterIndex", QuarterIndex);
                        args.putInt("QuarterYear", QuarterYear);
                        args.putInt("position", pagerIndex);
                        lessonListFragment.setArguments(args);

                        return lessonListFragment;
                    }

                }

            case 0:
                // Here the holder is a fragment, and its viewModel and activity are reached
                // through the instance rather than through a static field.
                BeginnerFragment primeLesson = (BeginnerFragment) lessonHolder;

                // Content is loaded before the position check, so both pages use the same list for
                // the current nav index.
                ArrayList<String> paragraphs = primeLesson.viewModel.loadPageContent(primeLesson.activity,
                        primeLesson.viewModel.getNavIndex());

                // Position 0 gets the whole list, and lessonIndex carries the nav index.
                if (pagerIndex == 0) {

                    int lessonIndex = primeLesson.viewModel.getNavIndex();

                    Bundle args = new Bundle();
                    args.putStringArrayList("paragraphs", paragraphs);
                    args.putInt("lessonIndex", lessonIndex);
                    Fragment lessonFragment = new ImageLessonFragment();
                    lessonFragment.setArguments(args);

                    return lessonFragment;
                }else{
                    // Every position other than 0 shows entry 6 alone. getCount fixes this kind at
                    // two pages, so in practice this is position 1.
                    final String currentText = paragraphs.get(6);

                    Bundle args = new Bundle();
                    args.putString("paragraphs", currentText);

                    Fragment lessonListFragment = new LessonListFragment();

                    lessonListFragment.setArguments(args);

                    return lessonListFragment;
                }
        }
    }

    /**
     * Each total must agree with the closing-page check in getItem, which compares the position
     * against the same view model total minus one. Kind 0 is fixed at two pages.
     */
    @Override
    public final int getCount() {
        switch (lessonKind) {
            default:
                return PrimaryLesson.viewModel.getTotalNoOfPages();
            case 4:
                return KindergartenLesson.viewModel.getTotalPages();
            case 5:
                return PowerLesson.viewModel.getTotalPages();
            case 3:
                return InverseLesson.lessonViewModel.getTotalPages();
            case 2:
                return CornerStoneLesson.quarterViewModel.getTotalPages();
            case 1:
                return BeginnerLesson2.viewModel.getTotalNoOfPages();
            case 0:
                return 2;
        }
    }

    /**
     * Only kind 0 supplies titles. Every other kind falls through to the base adapter's title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (lessonKind) {
            default:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return super.getPageTitle(position);
            case 0:
                // Position 0 appends the current nav index to the literal prefix, so nav index 3
                // gives "Somo la 3". Every other position gets the fixed second title.
                switch (position) {
                    case 0:
                        return "Somo la " +
                                ((BeginnerFragment) this.lessonHolder).viewModel.getNavIndex();
                    case 1:
                    default:
                        return "Sema na Ufanye";
                }
        }
    }

}
