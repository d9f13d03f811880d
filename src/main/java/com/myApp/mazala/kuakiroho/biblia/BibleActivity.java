/*
 * Hosts a screen whose only content is a TabbedMonthFragment, and carries forty static helpers
 * that each turn a numbered group of string-array resources into a Bundle. Each helper reads an
 * entry count from a string resource and allocates a String array of that length. It fills every
 * slot with element 0 of one named array, in a fixed order, then copies slot i into the Bundle
 * under the decimal key i + 1. The helpers keep no state and share none, so they can be called in
 * any order and with any Context, without an instance of the activity; each call returns a new
 * Bundle. onCreate only inflates the layout and attaches the fragment on a first launch.
 */
package com.myApp.mazala.kuakiroho.biblia;

import app.bible.ui.TabbedMonthFragment;

import com.myApp.mazala.kuakiroho.R;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityBibleBinding;

/**
 * Has no fields. Every helper is static and reads only from the Context it is given, so the
 * activity instance matters only to onCreate and the framework lifecycle.
 */
public class BibleActivity extends AppCompatActivity {
    // Each bundle maps the 1-based position ("1", "2", ...) to the first entry of the matching string array.
    public static Bundle getVerseBundle01(Context context) {
        // A new Bundle is created on each call, so the caller owns the result and can change it
        // without affecting what later calls return.
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException unless the resource holds plain decimal
        // digits, with an optional leading sign. A negative value makes the next line throw
        // NegativeArraySizeException, and zero makes the first assignment below throw, because a
        // zero-length array has no slot 0.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses01));
        // The length has to equal the nine assignments that follow. With 8, verses[8] throws
        // ArrayIndexOutOfBoundsException before the loop is reached. With 10, slot 9 stays null
        // and the loop stores key "10" with a null value.
        String[] verses = new String[size];
        // Only element 0 of each array is read, so every array listed must hold at least one item,
        // or the index throws ArrayIndexOutOfBoundsException. The suffixes p1 to p9 run in step
        // with the slots here, because with nine single-digit keys the text order and the numeric
        // order of the keys agree.
        verses[0] = context.getResources().getStringArray(R.array.verse01_p1)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse01_p2)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse01_p3)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse01_p4)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse01_p5)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse01_p6)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse01_p7)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse01_p8)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse01_p9)[0];
        // The bound is the parsed size, not the number of assignments, which is why the two must
        // match. String.valueOf adds no padding, so the keys are "1" to "9" rather than "01" to
        // "09", and a reader must look them up in that form.
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 29 entries. Here and in most helpers below, each array's suffix is the rank its
     * slot's key takes when all the keys are sorted as text rather than as numbers. That rule is
     * how to place a new entry correctly.
     */
    public static Bundle getVerseBundle02(Context context) {
        Bundle bundle = new Bundle();
        // Expected to parse to 29, one per assignment below. Adding an entry needs both a larger
        // value here and a new assignment, placed according to the text-order rule.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses02));
        String[] verses = new String[size];
        // The keys "1" to "29" sort as text into "1", "10" to "19", "2", "20" to "29", then "3" to
        // "9". Key "1" therefore ranks 1st and gets p01. Key "2" ranks 12th, after "1" and the ten
        // keys "10" to "19", and gets p12. Key "3" ranks 23rd and gets p23, and keys "4" to "9"
        // get p24 to p29.
        verses[0] = context.getResources().getStringArray(R.array.verse02_p01)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse02_p12)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse02_p23)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse02_p24)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse02_p25)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse02_p26)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse02_p27)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse02_p28)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse02_p29)[0];
        // Slots 9 to 18 hold keys "10" to "19". They come right after "1" in text order, so they
        // take p02 to p11. Slots 19 to 28 (keys "20" to "29") then take p13 to p22, skipping p12,
        // which key "2" has already used.
        verses[9] = context.getResources().getStringArray(R.array.verse02_p02)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse02_p03)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse02_p04)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse02_p05)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse02_p06)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse02_p07)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse02_p08)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse02_p09)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse02_p10)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse02_p11)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse02_p13)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse02_p14)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse02_p15)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse02_p16)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse02_p17)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse02_p18)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse02_p19)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse02_p20)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse02_p21)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse02_p22)[0];
        // Each index is visited once and every key is different, so no putString call overwrites
        // another. When the size matches, the result holds exactly 29 entries.
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 36 entries using three-digit suffixes. The width of the suffix only changes the
     * resource name; the order follows the same text-order rank of the keys.
     */
    public static Bundle getVerseBundle03(Context context) {
        Bundle bundle = new Bundle();
        // Expected to be 36. Adding key "37" would sort between "36" and "4", so keys "4" to "9"
        // would move from p031–p036 to p032–p037. The assignments would need to be shifted to
        // match.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses03));
        String[] verses = new String[size];
        // The keys sort as "1", "10" to "19", "2", "20" to "29", "3", "30" to "36", then "4" to
        // "9". Key "3" ranks 23rd (1 + 10 + 1 + 10 + 1), which gives p023. Key "4" ranks 31st,
        // after the seven keys "30" to "36", which gives p031.
        verses[0] = context.getResources().getStringArray(R.array.verse03_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse03_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse03_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse03_p031)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse03_p032)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse03_p033)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse03_p034)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse03_p035)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse03_p036)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse03_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse03_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse03_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse03_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse03_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse03_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse03_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse03_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse03_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse03_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse03_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse03_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse03_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse03_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse03_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse03_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse03_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse03_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse03_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse03_p022)[0];
        // Slots 29 to 35 hold keys "30" to "36", which rank 24 to 30 because they follow key "3"
        // at rank 23. This is why p024 to p030 appear here rather than straight after p022.
        verses[29] = context.getResources().getStringArray(R.array.verse03_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse03_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse03_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse03_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse03_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse03_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse03_p030)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 12 entries. This is the smallest count at which two-digit keys push key "2" away from
     * suffix 2.
     */
    public static Bundle getVerseBundle04(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses04));
        String[] verses = new String[size];
        // The twelve keys sort as text into "1", "10", "11", "12", then "2" to "9". Key "2" ranks
        // 5th and takes p005, and keys "3" to "9" take p006 to p012.
        verses[0] = context.getResources().getStringArray(R.array.verse04_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse04_p005)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse04_p006)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse04_p007)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse04_p008)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse04_p009)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse04_p010)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse04_p011)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse04_p012)[0];
        // Slots 9 to 11 are keys "10" to "12". They rank 2nd to 4th, directly after "1", and so
        // use p002 to p004.
        verses[9] = context.getResources().getStringArray(R.array.verse04_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse04_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse04_p004)[0];
        // Any size below 12 fails earlier, at the first assignment past the end of the array. The
        // loop is therefore reached only when size is at least 12, and a size above 12 leaves null
        // values under the extra keys.
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 34 entries. The group of keys "30" to "34" is what separates the suffix of key "3"
     * from that of key "4".
     */
    public static Bundle getVerseBundle05(Context context) {
        Bundle bundle = new Bundle();
        // Should read 34. A larger value leaves keys "35" and up stored with null values, because
        // only 34 slots are filled.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses05));
        String[] verses = new String[size];
        // Key "3" ranks 23rd and gives p023. The five keys "30" to "34" then rank 24 to 28, so key
        // "4" ranks 29th (p029) and key "9" ranks 34th (p034).
        verses[0] = context.getResources().getStringArray(R.array.verse05_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse05_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse05_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse05_p029)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse05_p030)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse05_p031)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse05_p032)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse05_p033)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse05_p034)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse05_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse05_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse05_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse05_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse05_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse05_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse05_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse05_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse05_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse05_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse05_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse05_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse05_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse05_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse05_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse05_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse05_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse05_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse05_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse05_p022)[0];
        // Slots 29 to 33 are keys "30" to "34", ranks 24 to 28. That accounts for p024 to p028
        // being listed after p022 instead of in suffix order.
        verses[29] = context.getResources().getStringArray(R.array.verse05_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse05_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse05_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse05_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse05_p028)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 12 entries with two-digit suffixes, in the same layout as getVerseBundle04.
     */
    public static Bundle getVerseBundle06(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses06));
        String[] verses = new String[size];
        // Key "2" ranks 5th among "1", "10", "11", "12", "2" and so on, so it takes p05. Keys "10"
        // to "12", in slots 9 to 11, take p02 to p04.
        verses[0] = context.getResources().getStringArray(R.array.verse06_p01)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse06_p05)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse06_p06)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse06_p07)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse06_p08)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse06_p09)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse06_p10)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse06_p11)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse06_p12)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse06_p02)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse06_p03)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse06_p04)[0];
        // Writes keys "1" to "12". Each value is the first item of the array named for that key's
        // text-order rank.
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 10 entries. Here exactly one two-digit key exists, so only one slot is out of suffix
     * order.
     */
    public static Bundle getVerseBundle07(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses07));
        String[] verses = new String[size];
        // The ten keys sort as "1", "10", then "2" to "9". Key "2" therefore takes p003, keys "3"
        // to "9" take p004 to p010, and only key "10" takes p002.
        verses[0] = context.getResources().getStringArray(R.array.verse07_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse07_p003)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse07_p004)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse07_p005)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse07_p006)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse07_p007)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse07_p008)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse07_p009)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse07_p010)[0];
        // Slot 9 is key "10", the only two-digit key. Its rank of 2 explains why p002 is the last
        // array listed.
        verses[9] = context.getResources().getStringArray(R.array.verse07_p002)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 40 entries. Adding the single key "40" inserts one more rank after key "4".
     */
    public static Bundle getVerseBundle08(Context context) {
        Bundle bundle = new Bundle();
        // Expected to be 40. With 39 the last assignment, verses[39], throws before the Bundle is
        // filled.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses08));
        String[] verses = new String[size];
        // Key "4" ranks 34th (p034) and key "40" ranks 35th, right after it. Key "5" therefore
        // takes p036, and key "9" ends at p040.
        verses[0] = context.getResources().getStringArray(R.array.verse08_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse08_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse08_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse08_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse08_p036)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse08_p037)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse08_p038)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse08_p039)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse08_p040)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse08_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse08_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse08_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse08_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse08_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse08_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse08_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse08_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse08_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse08_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse08_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse08_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse08_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse08_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse08_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse08_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse08_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse08_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse08_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse08_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse08_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse08_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse08_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse08_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse08_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse08_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse08_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse08_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse08_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse08_p033)[0];
        // Slot 39 is key "40". Its rank of 35 falls between p034 (key "4") and p036 (key "5"),
        // which is why p035 is listed last.
        verses[39] = context.getResources().getStringArray(R.array.verse08_p035)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 48 entries. The keys "40" to "48" form a run of nine that follows key "4" in text
     * order.
     */
    public static Bundle getVerseBundle09(Context context) {
        Bundle bundle = new Bundle();
        // Should read 48, the number of assignments below.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses09));
        String[] verses = new String[size];
        // Key "4" is p034, keys "40" to "48" are p035 to p043, and key "5" is p044. Keys "6" to
        // "9" continue as p045 to p048.
        verses[0] = context.getResources().getStringArray(R.array.verse09_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse09_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse09_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse09_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse09_p044)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse09_p045)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse09_p046)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse09_p047)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse09_p048)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse09_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse09_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse09_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse09_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse09_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse09_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse09_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse09_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse09_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse09_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse09_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse09_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse09_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse09_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse09_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse09_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse09_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse09_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse09_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse09_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse09_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse09_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse09_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse09_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse09_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse09_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse09_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse09_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse09_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse09_p033)[0];
        // Slots 39 to 47 hold keys "40" to "48" and use every suffix from p035 to p043 with none
        // skipped, because nothing sorts between those keys.
        verses[39] = context.getResources().getStringArray(R.array.verse09_p035)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse09_p036)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse09_p037)[0];
        verses[42] = context.getResources().getStringArray(R.array.verse09_p038)[0];
        verses[43] = context.getResources().getStringArray(R.array.verse09_p039)[0];
        verses[44] = context.getResources().getStringArray(R.array.verse09_p040)[0];
        verses[45] = context.getResources().getStringArray(R.array.verse09_p041)[0];
        verses[46] = context.getResources().getStringArray(R.array.verse09_p042)[0];
        verses[47] = context.getResources().getStringArray(R.array.verse09_p043)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 10 entries, in the same order as getVerseBundle07.
     */
    public static Bundle getVerseBundle10(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses10));
        String[] verses = new String[size];
        // Key "2" takes p003 because key "10" sorts between "1" and "2". Key "10" sits in slot 9
        // and takes p002.
        verses[0] = context.getResources().getStringArray(R.array.verse10_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse10_p003)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse10_p004)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse10_p005)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse10_p006)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse10_p007)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse10_p008)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse10_p009)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse10_p010)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse10_p002)[0];
        // Produces keys "1" to "10" when the resource reads 10.
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 50 entries. The one key "50" sorts right after "5", which shifts the suffixes of keys
     * "6" to "9" by one.
     */
    public static Bundle getVerseBundle11(Context context) {
        Bundle bundle = new Bundle();
        // Expected to be 50. A mismatch fails or pads with null values as the length check in
        // getVerseBundle01 shows.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses11));
        String[] verses = new String[size];
        // The ranks run as follows: "4" is p034, "40" to "49" are p035 to p044, "5" is p045, "50"
        // is p046, and then "6" to "9" are p047 to p050.
        verses[0] = context.getResources().getStringArray(R.array.verse11_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse11_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse11_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse11_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse11_p045)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse11_p047)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse11_p048)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse11_p049)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse11_p050)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse11_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse11_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse11_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse11_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse11_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse11_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse11_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse11_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse11_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse11_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse11_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse11_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse11_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse11_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse11_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse11_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse11_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse11_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse11_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse11_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse11_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse11_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse11_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse11_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse11_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse11_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse11_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse11_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse11_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse11_p033)[0];
        verses[39] = context.getResources().getStringArray(R.array.verse11_p035)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse11_p036)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse11_p037)[0];
        verses[42] = context.getResources().getStringArray(R.array.verse11_p038)[0];
        verses[43] = context.getResources().getStringArray(R.array.verse11_p039)[0];
        verses[44] = context.getResources().getStringArray(R.array.verse11_p040)[0];
        verses[45] = context.getResources().getStringArray(R.array.verse11_p041)[0];
        verses[46] = context.getResources().getStringArray(R.array.verse11_p042)[0];
        verses[47] = context.getResources().getStringArray(R.array.verse11_p043)[0];
        verses[48] = context.getResources().getStringArray(R.array.verse11_p044)[0];
        // Key "50" sits in the last slot but ranks 46th, just after key "5", so it takes p046.
        // That suffix is why p046 is missing from the run p045, p047 in slots 4 and 5.
        verses[49] = context.getResources().getStringArray(R.array.verse11_p046)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 3 entries. All three keys are single digits, so the suffixes p001 to p003 follow the
     * slots directly.
     */
    public static Bundle getVerseBundle12(Context context) {
        Bundle bundle = new Bundle();
        // Must be exactly 3. With 4 the loop stores key "4" with a null value, and with 2 the
        // third assignment throws.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses12));
        String[] verses = new String[size];
        verses[0] = context.getResources().getStringArray(R.array.verse12_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse12_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse12_p003)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 14 entries. Five two-digit keys ("10" to "14") sort before "2".
     */
    public static Bundle getVerseBundle13(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses13));
        String[] verses = new String[size];
        // Key "2" ranks 7th, after "1" and "10" to "14", and takes p007. Keys "3" to "9" take p008
        // to p014, and keys "10" to "14" in slots 9 to 13 take p002 to p006.
        verses[0] = context.getResources().getStringArray(R.array.verse13_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse13_p007)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse13_p008)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse13_p009)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse13_p010)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse13_p011)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse13_p012)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse13_p013)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse13_p014)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse13_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse13_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse13_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse13_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse13_p006)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 66 entries, the second largest count here. The keys "60" to "66" separate key "6"
     * from key "7" in text order.
     */
    public static Bundle getVerseBundle14(Context context) {
        Bundle bundle = new Bundle();
        // Should read 66. A change here needs matching assignments, since every slot up to size −
        // 1 is written to the Bundle.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses14));
        String[] verses = new String[size];
        // Key "5" ranks 45th, "50" to "59" rank 46 to 55, and "6" ranks 56th. Keys "60" to "66"
        // rank 57 to 63, and "7", "8" and "9" rank 64 to 66. So slot 5 (key "6") takes p056, while
        // slot 6 (key "7") jumps to p064.
        verses[0] = context.getResources().getStringArray(R.array.verse14_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse14_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse14_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse14_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse14_p045)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse14_p056)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse14_p064)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse14_p065)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse14_p066)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse14_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse14_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse14_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse14_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse14_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse14_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse14_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse14_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse14_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse14_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse14_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse14_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse14_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse14_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse14_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse14_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse14_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse14_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse14_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse14_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse14_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse14_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse14_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse14_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse14_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse14_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse14_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse14_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse14_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse14_p033)[0];
        verses[39] = context.getResources().getStringArray(R.array.verse14_p035)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse14_p036)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse14_p037)[0];
        verses[42] = context.getResources().getStringArray(R.array.verse14_p038)[0];
        verses[43] = context.getResources().getStringArray(R.array.verse14_p039)[0];
        verses[44] = context.getResources().getStringArray(R.array.verse14_p040)[0];
        verses[45] = context.getResources().getStringArray(R.array.verse14_p041)[0];
        verses[46] = context.getResources().getStringArray(R.array.verse14_p042)[0];
        verses[47] = context.getResources().getStringArray(R.array.verse14_p043)[0];
        verses[48] = context.getResources().getStringArray(R.array.verse14_p044)[0];
        verses[49] = context.getResources().getStringArray(R.array.verse14_p046)[0];
        verses[50] = context.getResources().getStringArray(R.array.verse14_p047)[0];
        verses[51] = context.getResources().getStringArray(R.array.verse14_p048)[0];
        verses[52] = context.getResources().getStringArray(R.array.verse14_p049)[0];
        verses[53] = context.getResources().getStringArray(R.array.verse14_p050)[0];
        verses[54] = context.getResources().getStringArray(R.array.verse14_p051)[0];
        verses[55] = context.getResources().getStringArray(R.array.verse14_p052)[0];
        verses[56] = context.getResources().getStringArray(R.array.verse14_p053)[0];
        verses[57] = context.getResources().getStringArray(R.array.verse14_p054)[0];
        verses[58] = context.getResources().getStringArray(R.array.verse14_p055)[0];
        // Slots 59 to 65 are keys "60" to "66", ranks 57 to 63. p056 is absent from this run
        // because key "6" took it in slot 5.
        verses[59] = context.getResources().getStringArray(R.array.verse14_p057)[0];
        verses[60] = context.getResources().getStringArray(R.array.verse14_p058)[0];
        verses[61] = context.getResources().getStringArray(R.array.verse14_p059)[0];
        verses[62] = context.getResources().getStringArray(R.array.verse14_p060)[0];
        verses[63] = context.getResources().getStringArray(R.array.verse14_p061)[0];
        verses[64] = context.getResources().getStringArray(R.array.verse14_p062)[0];
        verses[65] = context.getResources().getStringArray(R.array.verse14_p063)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 52 entries. Only three keys ("50" to "52") sort between "5" and "6".
     */
    public static Bundle getVerseBundle15(Context context) {
        Bundle bundle = new Bundle();
        // Expected to be 52, matching the last assignment to verses[51].
        int size = Integer.parseInt(context.getString(R.string.number_of_verses15));
        String[] verses = new String[size];
        // Key "5" is p045, keys "50" to "52" are p046 to p048, and keys "6" to "9" follow as p049
        // to p052.
        verses[0] = context.getResources().getStringArray(R.array.verse15_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse15_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse15_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse15_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse15_p045)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse15_p049)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse15_p050)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse15_p051)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse15_p052)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse15_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse15_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse15_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse15_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse15_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse15_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse15_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse15_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse15_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse15_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse15_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse15_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse15_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse15_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse15_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse15_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse15_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse15_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse15_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse15_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse15_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse15_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse15_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse15_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse15_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse15_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse15_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse15_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse15_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse15_p033)[0];
        verses[39] = context.getResources().getStringArray(R.array.verse15_p035)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse15_p036)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse15_p037)[0];
        verses[42] = context.getResources().getStringArray(R.array.verse15_p038)[0];
        verses[43] = context.getResources().getStringArray(R.array.verse15_p039)[0];
        verses[44] = context.getResources().getStringArray(R.array.verse15_p040)[0];
        verses[45] = context.getResources().getStringArray(R.array.verse15_p041)[0];
        verses[46] = context.getResources().getStringArray(R.array.verse15_p042)[0];
        verses[47] = context.getResources().getStringArray(R.array.verse15_p043)[0];
        verses[48] = context.getResources().getStringArray(R.array.verse15_p044)[0];
        // The last three slots hold keys "50", "51" and "52". They rank directly after key "5",
        // which is why they read p046 to p048.
        verses[49] = context.getResources().getStringArray(R.array.verse15_p046)[0];
        verses[50] = context.getResources().getStringArray(R.array.verse15_p047)[0];
        verses[51] = context.getResources().getStringArray(R.array.verse15_p048)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 42 entries. Keys "40" to "42" are the only group after "4".
     */
    public static Bundle getVerseBundle16(Context context) {
        Bundle bundle = new Bundle();
        // Should read 42. The loop runs to key "42", and slot 41 is the last one filled.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses16));
        String[] verses = new String[size];
        // Key "4" is p034 and keys "40" to "42" are p035 to p037. Key "5" therefore takes p038,
        // and key "9" takes p042.
        verses[0] = context.getResources().getStringArray(R.array.verse16_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse16_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse16_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse16_p034)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse16_p038)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse16_p039)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse16_p040)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse16_p041)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse16_p042)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse16_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse16_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse16_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse16_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse16_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse16_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse16_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse16_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse16_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse16_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse16_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse16_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse16_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse16_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse16_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse16_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse16_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse16_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse16_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse16_p022)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse16_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse16_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse16_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse16_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse16_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse16_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse16_p030)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse16_p031)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse16_p032)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse16_p033)[0];
        // Slots 39 to 41 (keys "40" to "42") use p035 to p037, the three suffixes that the
        // single-digit run skips between p034 and p038.
        verses[39] = context.getResources().getStringArray(R.array.verse16_p035)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse16_p036)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse16_p037)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 3 entries, with suffixes in step with the slots because every key has one digit.
     */
    public static Bundle getVerseBundle17(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses17));
        String[] verses = new String[size];
        // Each of the three arrays must hold at least one item, since only index 0 is read.
        verses[0] = context.getResources().getStringArray(R.array.verse17_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse17_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse17_p003)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 21 entries. Unlike the other helpers, the suffixes here do not match the text-order
     * rank of the keys, so a new entry cannot be placed by computing a rank; the mapping below has
     * to be followed as listed.
     */
    public static Bundle getVerseBundle18(Context context) {
        Bundle bundle = new Bundle();
        // Should read 21, one for each assignment below.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses18));
        String[] verses = new String[size];
        // Key "1" takes p001, key "2" takes p017, key "3" takes p021, and keys "4" to "9" take
        // p023 to p028. Suffixes 012 to 016, 020 and 022 are not read by this method.
        verses[0] = context.getResources().getStringArray(R.array.verse18_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse18_p017)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse18_p021)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse18_p023)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse18_p024)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse18_p025)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse18_p026)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse18_p027)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse18_p028)[0];
        // Slots 9 to 18 are keys "10" to "19" and take p002 to p011, the one part of this method
        // that lines up with a text-order rank.
        verses[9] = context.getResources().getStringArray(R.array.verse18_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse18_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse18_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse18_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse18_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse18_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse18_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse18_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse18_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse18_p011)[0];
        // Keys "20" and "21", in the last two slots, take p018 and p019. Both numbers are lower
        // than p021, which key "3" uses.
        verses[19] = context.getResources().getStringArray(R.array.verse18_p018)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse18_p019)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 4 entries.
     */
    public static Bundle getVerseBundle19(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses19));
        String[] verses = new String[size];
        // Four single-digit keys, so slots 0 to 3 take p001 to p004 in order and no reordering
        // applies.
        verses[0] = context.getResources().getStringArray(R.array.verse19_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse19_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse19_p003)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse19_p004)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 24 entries. Five keys ("20" to "24") sort between "2" and "3".
     */
    public static Bundle getVerseBundle20(Context context) {
        Bundle bundle = new Bundle();
        // Expected to be 24. With a larger value, keys "25" and up would hold null values.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses20));
        String[] verses = new String[size];
        // Key "2" ranks 12th (p012) and keys "20" to "24" rank 13th to 17th. Key "3" is then 18th
        // (p018), so keys "3" to "9" take p018 to p024.
        verses[0] = context.getResources().getStringArray(R.array.verse20_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse20_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse20_p018)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse20_p019)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse20_p020)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse20_p021)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse20_p022)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse20_p023)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse20_p024)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse20_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse20_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse20_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse20_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse20_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse20_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse20_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse20_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse20_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse20_p011)[0];
        // Slots 19 to 23 are keys "20" to "24" and take p013 to p017.
        verses[19] = context.getResources().getStringArray(R.array.verse20_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse20_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse20_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse20_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse20_p017)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 21 entries, following the text-order rule that getVerseBundle18 does not follow.
     */
    public static Bundle getVerseBundle21(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses21));
        String[] verses = new String[size];
        // Key "2" is p012, keys "20" and "21" are p013 and p014, and keys "3" to "9" run from p015
        // to p021.
        verses[0] = context.getResources().getStringArray(R.array.verse21_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse21_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse21_p015)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse21_p016)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse21_p017)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse21_p018)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse21_p019)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse21_p020)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse21_p021)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse21_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse21_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse21_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse21_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse21_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse21_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse21_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse21_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse21_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse21_p011)[0];
        // Slots 19 and 20 hold keys "20" and "21", ranks 13 and 14.
        verses[19] = context.getResources().getStringArray(R.array.verse21_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse21_p014)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 22 entries.
     */
    public static Bundle getVerseBundle22(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses22));
        String[] verses = new String[size];
        // Keys "20" to "22" sit between key "2" (p012) and key "3" (p016) in text order. Keys "3"
        // to "9" therefore take p016 to p022.
        verses[0] = context.getResources().getStringArray(R.array.verse22_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse22_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse22_p016)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse22_p017)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse22_p018)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse22_p019)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse22_p020)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse22_p021)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse22_p022)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse22_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse22_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse22_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse22_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse22_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse22_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse22_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse22_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse22_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse22_p011)[0];
        // Slots 19 to 21 are keys "20" to "22", at p013 to p015.
        verses[19] = context.getResources().getStringArray(R.array.verse22_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse22_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse22_p015)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 25 entries.
     */
    public static Bundle getVerseBundle23(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses23));
        String[] verses = new String[size];
        // Keys "20" to "25" take p013 to p018. Key "3" then ranks 19th (p019), and key "9" ranks
        // 25th (p025).
        verses[0] = context.getResources().getStringArray(R.array.verse23_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse23_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse23_p019)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse23_p020)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse23_p021)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse23_p022)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse23_p023)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse23_p024)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse23_p025)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse23_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse23_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse23_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse23_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse23_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse23_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse23_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse23_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse23_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse23_p011)[0];
        // Slots 19 to 24 (keys "20" to "25") use p013 to p018.
        verses[19] = context.getResources().getStringArray(R.array.verse23_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse23_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse23_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse23_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse23_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse23_p018)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 5 entries.
     */
    public static Bundle getVerseBundle24(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses24));
        String[] verses = new String[size];
        // Five single-digit keys, so the suffixes p001 to p005 follow slot order directly.
        verses[0] = context.getResources().getStringArray(R.array.verse24_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse24_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse24_p003)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse24_p004)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse24_p005)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 27 entries.
     */
    public static Bundle getVerseBundle25(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses25));
        String[] verses = new String[size];
        // Key "2" is p012 and keys "20" to "27" take p013 to p020. Key "3" ranks 21st (p021), and
        // key "9" ranks 27th (p027).
        verses[0] = context.getResources().getStringArray(R.array.verse25_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse25_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse25_p021)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse25_p022)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse25_p023)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse25_p024)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse25_p025)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse25_p026)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse25_p027)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse25_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse25_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse25_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse25_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse25_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse25_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse25_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse25_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse25_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse25_p011)[0];
        // Slots 19 to 26 hold keys "20" to "27", ranks 13 to 20.
        verses[19] = context.getResources().getStringArray(R.array.verse25_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse25_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse25_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse25_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse25_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse25_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse25_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse25_p020)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 24 entries, in the same key order as getVerseBundle20.
     */
    public static Bundle getVerseBundle26(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses26));
        String[] verses = new String[size];
        // Key "3" takes p018, after "2" at p012 and "20" to "24" at p013 to p017.
        verses[0] = context.getResources().getStringArray(R.array.verse26_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse26_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse26_p018)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse26_p019)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse26_p020)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse26_p021)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse26_p022)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse26_p023)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse26_p024)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse26_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse26_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse26_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse26_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse26_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse26_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse26_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse26_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse26_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse26_p011)[0];
        // Slots 19 to 23 are keys "20" to "24".
        verses[19] = context.getResources().getStringArray(R.array.verse26_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse26_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse26_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse26_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse26_p017)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 16 entries.
     */
    public static Bundle getVerseBundle27(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses27));
        String[] verses = new String[size];
        // Keys "10" to "16" take p002 to p008, directly after "1". Key "2" therefore ranks 9th
        // (p009), and key "9" ranks 16th (p016).
        verses[0] = context.getResources().getStringArray(R.array.verse27_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse27_p009)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse27_p010)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse27_p011)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse27_p012)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse27_p013)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse27_p014)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse27_p015)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse27_p016)[0];
        // Slots 9 to 15 are keys "10" to "16", which is why the suffixes here drop back to p002.
        verses[9] = context.getResources().getStringArray(R.array.verse27_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse27_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse27_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse27_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse27_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse27_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse27_p008)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 28 entries.
     */
    public static Bundle getVerseBundle28(Context context) {
        Bundle bundle = new Bundle();
        // Should read 28. The loop's last key is "28", in slot 27.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses28));
        String[] verses = new String[size];
        // Key "2" is p012 and keys "20" to "28" take p013 to p021. Key "3" therefore takes p022,
        // and key "9" takes p028.
        verses[0] = context.getResources().getStringArray(R.array.verse28_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse28_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse28_p022)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse28_p023)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse28_p024)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse28_p025)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse28_p026)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse28_p027)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse28_p028)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse28_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse28_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse28_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse28_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse28_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse28_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse28_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse28_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse28_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse28_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse28_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse28_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse28_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse28_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse28_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse28_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse28_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse28_p020)[0];
        // Slot 27 is key "28", rank 21, which fills the gap between p020 and p022.
        verses[27] = context.getResources().getStringArray(R.array.verse28_p021)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 7 entries.
     */
    public static Bundle getVerseBundle29(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses29));
        String[] verses = new String[size];
        // Seven single-digit keys, so slots 0 to 6 read p001 to p007 in order.
        verses[0] = context.getResources().getStringArray(R.array.verse29_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse29_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse29_p003)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse29_p004)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse29_p005)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse29_p006)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse29_p007)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 3 entries.
     */
    public static Bundle getVerseBundle30(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses30));
        String[] verses = new String[size];
        // Three keys, p001 to p003, with no reordering.
        verses[0] = context.getResources().getStringArray(R.array.verse30_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse30_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse30_p003)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 13 entries.
     */
    public static Bundle getVerseBundle31(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses31));
        String[] verses = new String[size];
        // Keys "10" to "13" take p002 to p005 after "1". Key "2" therefore ranks 6th (p006), and
        // key "9" ranks 13th (p013).
        verses[0] = context.getResources().getStringArray(R.array.verse31_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse31_p006)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse31_p007)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse31_p008)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse31_p009)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse31_p010)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse31_p011)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse31_p012)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse31_p013)[0];
        // Slots 9 to 12 are keys "10" to "13".
        verses[9] = context.getResources().getStringArray(R.array.verse31_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse31_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse31_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse31_p005)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 36 entries, in the same key order as getVerseBundle03.
     */
    public static Bundle getVerseBundle32(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses32));
        String[] verses = new String[size];
        // Key "3" is p023 and key "4" is p031, because keys "30" to "36" take p024 to p030 between
        // them.
        verses[0] = context.getResources().getStringArray(R.array.verse32_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse32_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse32_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse32_p031)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse32_p032)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse32_p033)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse32_p034)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse32_p035)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse32_p036)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse32_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse32_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse32_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse32_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse32_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse32_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse32_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse32_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse32_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse32_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse32_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse32_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse32_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse32_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse32_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse32_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse32_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse32_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse32_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse32_p022)[0];
        // Slots 29 to 35 are keys "30" to "36", ranks 24 to 30.
        verses[29] = context.getResources().getStringArray(R.array.verse32_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse32_p025)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse32_p026)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse32_p027)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse32_p028)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse32_p029)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse32_p030)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds a single entry under key "1".
     */
    public static Bundle getVerseBundle33(Context context) {
        Bundle bundle = new Bundle();
        // Must be exactly 1. With 0, new String[0] makes the next assignment throw. With 2, the
        // loop stores key "2" with a null value.
        int size = Integer.parseInt(context.getString(R.string.number_of_verses33));
        String[] verses = new String[size];
        verses[0] = context.getResources().getStringArray(R.array.verse33_p001)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 31 entries.
     */
    public static Bundle getVerseBundle34(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses34));
        String[] verses = new String[size];
        // Key "3" ranks 23rd (p023), and keys "30" and "31" rank 24th and 25th. Key "4" therefore
        // takes p026, and key "9" takes p031.
        verses[0] = context.getResources().getStringArray(R.array.verse34_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse34_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse34_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse34_p026)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse34_p027)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse34_p028)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse34_p029)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse34_p030)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse34_p031)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse34_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse34_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse34_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse34_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse34_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse34_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse34_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse34_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse34_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse34_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse34_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse34_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse34_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse34_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse34_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse34_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse34_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse34_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse34_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse34_p022)[0];
        // Slots 29 and 30 are keys "30" and "31", at p024 and p025.
        verses[29] = context.getResources().getStringArray(R.array.verse34_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse34_p025)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 150 entries, the largest count here. With three-digit keys the text-order rank nests
     * one level deeper, which explains the jumps in suffix below.
     */
    public static Bundle getVerseBundle35(Context context) {
        Bundle bundle = new Bundle();
        // Should read 150. The array is then indexed 0 to 149, and the loop writes keys "1" to
        // "150".
        int size = Integer.parseInt(context.getString(R.string.number_of_verses35));
        String[] verses = new String[size];
        // The keys sort as "1", "10", "100" to "109", "11", "110" to "119", and so on up to "15",
        // "150", "16" to "19", "2", "20" to "29", "3". Key "1" is p001, key "2" is p063 and key
        // "3" is p074. Each later single digit adds 11 (itself plus its ten two-digit keys), so
        // key "9" reaches p140.
        verses[0] = context.getResources().getStringArray(R.array.verse35_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse35_p063)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse35_p074)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse35_p085)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse35_p096)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse35_p107)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse35_p118)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse35_p129)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse35_p140)[0];
        // Keys "10" to "14" are each followed in text order by ten three-digit keys, so they step
        // by 11: p002, p013, p024, p035, p046. Key "15" at p057 is followed only by "150".
        verses[9] = context.getResources().getStringArray(R.array.verse35_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse35_p013)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse35_p024)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse35_p035)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse35_p046)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse35_p057)[0];
        // Key "16" ranks 59th because "15" (57th) is followed only by "150" (58th). Keys "16" to
        // "19" therefore take p059 to p062, just before key "2" at p063.
        verses[15] = context.getResources().getStringArray(R.array.verse35_p059)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse35_p060)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse35_p061)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse35_p062)[0];
        // Keys "20" to "29" follow key "2" (p063) and take p064 to p073. The same pattern repeats
        // for "30" to "39" after "3" (p075 to p084), and so on up to "90" to "99" at p141 to p150.
        verses[19] = context.getResources().getStringArray(R.array.verse35_p064)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse35_p065)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse35_p066)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse35_p067)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse35_p068)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse35_p069)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse35_p070)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse35_p071)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse35_p072)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse35_p073)[0];
        verses[29] = context.getResources().getStringArray(R.array.verse35_p075)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse35_p076)[0];
        verses[31] = context.getResources().getStringArray(R.array.verse35_p077)[0];
        verses[32] = context.getResources().getStringArray(R.array.verse35_p078)[0];
        verses[33] = context.getResources().getStringArray(R.array.verse35_p079)[0];
        verses[34] = context.getResources().getStringArray(R.array.verse35_p080)[0];
        verses[35] = context.getResources().getStringArray(R.array.verse35_p081)[0];
        verses[36] = context.getResources().getStringArray(R.array.verse35_p082)[0];
        verses[37] = context.getResources().getStringArray(R.array.verse35_p083)[0];
        verses[38] = context.getResources().getStringArray(R.array.verse35_p084)[0];
        verses[39] = context.getResources().getStringArray(R.array.verse35_p086)[0];
        verses[40] = context.getResources().getStringArray(R.array.verse35_p087)[0];
        verses[41] = context.getResources().getStringArray(R.array.verse35_p088)[0];
        verses[42] = context.getResources().getStringArray(R.array.verse35_p089)[0];
        verses[43] = context.getResources().getStringArray(R.array.verse35_p090)[0];
        verses[44] = context.getResources().getStringArray(R.array.verse35_p091)[0];
        verses[45] = context.getResources().getStringArray(R.array.verse35_p092)[0];
        verses[46] = context.getResources().getStringArray(R.array.verse35_p093)[0];
        verses[47] = context.getResources().getStringArray(R.array.verse35_p094)[0];
        verses[48] = context.getResources().getStringArray(R.array.verse35_p095)[0];
        verses[49] = context.getResources().getStringArray(R.array.verse35_p097)[0];
        verses[50] = context.getResources().getStringArray(R.array.verse35_p098)[0];
        verses[51] = context.getResources().getStringArray(R.array.verse35_p099)[0];
        verses[52] = context.getResources().getStringArray(R.array.verse35_p100)[0];
        verses[53] = context.getResources().getStringArray(R.array.verse35_p101)[0];
        verses[54] = context.getResources().getStringArray(R.array.verse35_p102)[0];
        verses[55] = context.getResources().getStringArray(R.array.verse35_p103)[0];
        verses[56] = context.getResources().getStringArray(R.array.verse35_p104)[0];
        verses[57] = context.getResources().getStringArray(R.array.verse35_p105)[0];
        verses[58] = context.getResources().getStringArray(R.array.verse35_p106)[0];
        verses[59] = context.getResources().getStringArray(R.array.verse35_p108)[0];
        verses[60] = context.getResources().getStringArray(R.array.verse35_p109)[0];
        verses[61] = context.getResources().getStringArray(R.array.verse35_p110)[0];
        verses[62] = context.getResources().getStringArray(R.array.verse35_p111)[0];
        verses[63] = context.getResources().getStringArray(R.array.verse35_p112)[0];
        verses[64] = context.getResources().getStringArray(R.array.verse35_p113)[0];
        verses[65] = context.getResources().getStringArray(R.array.verse35_p114)[0];
        verses[66] = context.getResources().getStringArray(R.array.verse35_p115)[0];
        verses[67] = context.getResources().getStringArray(R.array.verse35_p116)[0];
        verses[68] = context.getResources().getStringArray(R.array.verse35_p117)[0];
        verses[69] = context.getResources().getStringArray(R.array.verse35_p119)[0];
        verses[70] = context.getResources().getStringArray(R.array.verse35_p120)[0];
        verses[71] = context.getResources().getStringArray(R.array.verse35_p121)[0];
        verses[72] = context.getResources().getStringArray(R.array.verse35_p122)[0];
        verses[73] = context.getResources().getStringArray(R.array.verse35_p123)[0];
        verses[74] = context.getResources().getStringArray(R.array.verse35_p124)[0];
        verses[75] = context.getResources().getStringArray(R.array.verse35_p125)[0];
        verses[76] = context.getResources().getStringArray(R.array.verse35_p126)[0];
        verses[77] = context.getResources().getStringArray(R.array.verse35_p127)[0];
        verses[78] = context.getResources().getStringArray(R.array.verse35_p128)[0];
        verses[79] = context.getResources().getStringArray(R.array.verse35_p130)[0];
        verses[80] = context.getResources().getStringArray(R.array.verse35_p131)[0];
        verses[81] = context.getResources().getStringArray(R.array.verse35_p132)[0];
        verses[82] = context.getResources().getStringArray(R.array.verse35_p133)[0];
        verses[83] = context.getResources().getStringArray(R.array.verse35_p134)[0];
        verses[84] = context.getResources().getStringArray(R.array.verse35_p135)[0];
        verses[85] = context.getResources().getStringArray(R.array.verse35_p136)[0];
        verses[86] = context.getResources().getStringArray(R.array.verse35_p137)[0];
        verses[87] = context.getResources().getStringArray(R.array.verse35_p138)[0];
        verses[88] = context.getResources().getStringArray(R.array.verse35_p139)[0];
        verses[89] = context.getResources().getStringArray(R.array.verse35_p141)[0];
        verses[90] = context.getResources().getStringArray(R.array.verse35_p142)[0];
        verses[91] = context.getResources().getStringArray(R.array.verse35_p143)[0];
        verses[92] = context.getResources().getStringArray(R.array.verse35_p144)[0];
        verses[93] = context.getResources().getStringArray(R.array.verse35_p145)[0];
        verses[94] = context.getResources().getStringArray(R.array.verse35_p146)[0];
        verses[95] = context.getResources().getStringArray(R.array.verse35_p147)[0];
        verses[96] = context.getResources().getStringArray(R.array.verse35_p148)[0];
        verses[97] = context.getResources().getStringArray(R.array.verse35_p149)[0];
        verses[98] = context.getResources().getStringArray(R.array.verse35_p150)[0];
        // Slots 99 to 108 are keys "100" to "109". They rank 3 to 12, directly after "10" at p002.
        verses[99] = context.getResources().getStringArray(R.array.verse35_p003)[0];
        verses[100] = context.getResources().getStringArray(R.array.verse35_p004)[0];
        verses[101] = context.getResources().getStringArray(R.array.verse35_p005)[0];
        verses[102] = context.getResources().getStringArray(R.array.verse35_p006)[0];
        verses[103] = context.getResources().getStringArray(R.array.verse35_p007)[0];
        verses[104] = context.getResources().getStringArray(R.array.verse35_p008)[0];
        verses[105] = context.getResources().getStringArray(R.array.verse35_p009)[0];
        verses[106] = context.getResources().getStringArray(R.array.verse35_p010)[0];
        verses[107] = context.getResources().getStringArray(R.array.verse35_p011)[0];
        verses[108] = context.getResources().getStringArray(R.array.verse35_p012)[0];
        // Keys "110" to "119" rank 14 to 23, after key "11" at p013. The slot list therefore skips
        // from p012 to p014.
        verses[109] = context.getResources().getStringArray(R.array.verse35_p014)[0];
        verses[110] = context.getResources().getStringArray(R.array.verse35_p015)[0];
        verses[111] = context.getResources().getStringArray(R.array.verse35_p016)[0];
        verses[112] = context.getResources().getStringArray(R.array.verse35_p017)[0];
        verses[113] = context.getResources().getStringArray(R.array.verse35_p018)[0];
        verses[114] = context.getResources().getStringArray(R.array.verse35_p019)[0];
        verses[115] = context.getResources().getStringArray(R.array.verse35_p020)[0];
        verses[116] = context.getResources().getStringArray(R.array.verse35_p021)[0];
        verses[117] = context.getResources().getStringArray(R.array.verse35_p022)[0];
        verses[118] = context.getResources().getStringArray(R.array.verse35_p023)[0];
        verses[119] = context.getResources().getStringArray(R.array.verse35_p025)[0];
        verses[120] = context.getResources().getStringArray(R.array.verse35_p026)[0];
        verses[121] = context.getResources().getStringArray(R.array.verse35_p027)[0];
        verses[122] = context.getResources().getStringArray(R.array.verse35_p028)[0];
        verses[123] = context.getResources().getStringArray(R.array.verse35_p029)[0];
        verses[124] = context.getResources().getStringArray(R.array.verse35_p030)[0];
        verses[125] = context.getResources().getStringArray(R.array.verse35_p031)[0];
        verses[126] = context.getResources().getStringArray(R.array.verse35_p032)[0];
        verses[127] = context.getResources().getStringArray(R.array.verse35_p033)[0];
        verses[128] = context.getResources().getStringArray(R.array.verse35_p034)[0];
        // Keys "130" to "139" take p036 to p045, after key "13" at p035.
        verses[129] = context.getResources().getStringArray(R.array.verse35_p036)[0];
        verses[130] = context.getResources().getStringArray(R.array.verse35_p037)[0];
        verses[131] = context.getResources().getStringArray(R.array.verse35_p038)[0];
        verses[132] = context.getResources().getStringArray(R.array.verse35_p039)[0];
        verses[133] = context.getResources().getStringArray(R.array.verse35_p040)[0];
        verses[134] = context.getResources().getStringArray(R.array.verse35_p041)[0];
        verses[135] = context.getResources().getStringArray(R.array.verse35_p042)[0];
        verses[136] = context.getResources().getStringArray(R.array.verse35_p043)[0];
        verses[137] = context.getResources().getStringArray(R.array.verse35_p044)[0];
        verses[138] = context.getResources().getStringArray(R.array.verse35_p045)[0];
        // Keys "140" to "149" take p047 to p056, after key "14" at p046.
        verses[139] = context.getResources().getStringArray(R.array.verse35_p047)[0];
        verses[140] = context.getResources().getStringArray(R.array.verse35_p048)[0];
        verses[141] = context.getResources().getStringArray(R.array.verse35_p049)[0];
        verses[142] = context.getResources().getStringArray(R.array.verse35_p050)[0];
        verses[143] = context.getResources().getStringArray(R.array.verse35_p051)[0];
        verses[144] = context.getResources().getStringArray(R.array.verse35_p052)[0];
        verses[145] = context.getResources().getStringArray(R.array.verse35_p053)[0];
        verses[146] = context.getResources().getStringArray(R.array.verse35_p054)[0];
        verses[147] = context.getResources().getStringArray(R.array.verse35_p055)[0];
        verses[148] = context.getResources().getStringArray(R.array.verse35_p056)[0];
        // Key "150", in the last slot, ranks 58th, between "15" (p057) and "16" (p059).
        verses[149] = context.getResources().getStringArray(R.array.verse35_p058)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 4 entries.
     */
    public static Bundle getVerseBundle36(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses36));
        String[] verses = new String[size];
        // Four single-digit keys read in slot order, p001 to p004.
        verses[0] = context.getResources().getStringArray(R.array.verse36_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse36_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse36_p003)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse36_p004)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 31 entries, in the same key order as getVerseBundle34.
     */
    public static Bundle getVerseBundle37(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses37));
        String[] verses = new String[size];
        // Key "4" takes p026, after keys "30" and "31" at p024 and p025.
        verses[0] = context.getResources().getStringArray(R.array.verse37_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse37_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse37_p023)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse37_p026)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse37_p027)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse37_p028)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse37_p029)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse37_p030)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse37_p031)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse37_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse37_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse37_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse37_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse37_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse37_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse37_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse37_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse37_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse37_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse37_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse37_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse37_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse37_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse37_p017)[0];
        verses[24] = context.getResources().getStringArray(R.array.verse37_p018)[0];
        verses[25] = context.getResources().getStringArray(R.array.verse37_p019)[0];
        verses[26] = context.getResources().getStringArray(R.array.verse37_p020)[0];
        verses[27] = context.getResources().getStringArray(R.array.verse37_p021)[0];
        verses[28] = context.getResources().getStringArray(R.array.verse37_p022)[0];
        // Slots 29 and 30 are keys "30" and "31".
        verses[29] = context.getResources().getStringArray(R.array.verse37_p024)[0];
        verses[30] = context.getResources().getStringArray(R.array.verse37_p025)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 24 entries, in the same layout as getVerseBundle20 and getVerseBundle26.
     */
    public static Bundle getVerseBundle38(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses38));
        String[] verses = new String[size];
        // Key "3" is p018, because keys "20" to "24" take p013 to p017 after key "2" at p012.
        verses[0] = context.getResources().getStringArray(R.array.verse38_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse38_p012)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse38_p018)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse38_p019)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse38_p020)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse38_p021)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse38_p022)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse38_p023)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse38_p024)[0];
        verses[9] = context.getResources().getStringArray(R.array.verse38_p002)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse38_p003)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse38_p004)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse38_p005)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse38_p006)[0];
        verses[14] = context.getResources().getStringArray(R.array.verse38_p007)[0];
        verses[15] = context.getResources().getStringArray(R.array.verse38_p008)[0];
        verses[16] = context.getResources().getStringArray(R.array.verse38_p009)[0];
        verses[17] = context.getResources().getStringArray(R.array.verse38_p010)[0];
        verses[18] = context.getResources().getStringArray(R.array.verse38_p011)[0];
        verses[19] = context.getResources().getStringArray(R.array.verse38_p013)[0];
        verses[20] = context.getResources().getStringArray(R.array.verse38_p014)[0];
        verses[21] = context.getResources().getStringArray(R.array.verse38_p015)[0];
        verses[22] = context.getResources().getStringArray(R.array.verse38_p016)[0];
        verses[23] = context.getResources().getStringArray(R.array.verse38_p017)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 8 entries.
     */
    public static Bundle getVerseBundle39(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses39));
        String[] verses = new String[size];
        // Eight single-digit keys, p001 to p008 in slot order.
        verses[0] = context.getResources().getStringArray(R.array.verse39_p001)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse39_p002)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse39_p003)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse39_p004)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse39_p005)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse39_p006)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse39_p007)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse39_p008)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Builds 14 entries with two-digit suffixes, ordered like getVerseBundle13.
     */
    public static Bundle getVerseBundle40(Context context) {
        Bundle bundle = new Bundle();
        int size = Integer.parseInt(context.getString(R.string.number_of_verses40));
        String[] verses = new String[size];
        // Key "2" takes p07, and keys "3" to "9" take p08 to p14.
        verses[0] = context.getResources().getStringArray(R.array.verse40_p01)[0];
        verses[1] = context.getResources().getStringArray(R.array.verse40_p07)[0];
        verses[2] = context.getResources().getStringArray(R.array.verse40_p08)[0];
        verses[3] = context.getResources().getStringArray(R.array.verse40_p09)[0];
        verses[4] = context.getResources().getStringArray(R.array.verse40_p10)[0];
        verses[5] = context.getResources().getStringArray(R.array.verse40_p11)[0];
        verses[6] = context.getResources().getStringArray(R.array.verse40_p12)[0];
        verses[7] = context.getResources().getStringArray(R.array.verse40_p13)[0];
        verses[8] = context.getResources().getStringArray(R.array.verse40_p14)[0];
        // Slots 9 to 13 are keys "10" to "14", at p02 to p06.
        verses[9] = context.getResources().getStringArray(R.array.verse40_p02)[0];
        verses[10] = context.getResources().getStringArray(R.array.verse40_p03)[0];
        verses[11] = context.getResources().getStringArray(R.array.verse40_p04)[0];
        verses[12] = context.getResources().getStringArray(R.array.verse40_p05)[0];
        verses[13] = context.getResources().getStringArray(R.array.verse40_p06)[0];
        for (int i = 0; i < size; i++) {
            bundle.putString(String.valueOf(i + 1), verses[i]);
        }
        return bundle;
    }

    /**
     * Declared final, so a subclass cannot replace this setup. super.onCreate runs first so that
     * the activity and its FragmentManager restore any saved state before the view is built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout, and its root becomes the content view. The container
        // with id fragmentContainerView must exist in that layout, or the fragment transaction
        // fails when it executes.
        ActivityBibleBinding binding = ActivityBibleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs only on a first launch. When the activity is recreated, the FragmentManager
        // restores the fragment it already held. Replacing it again would discard that restored
        // instance and its state.
        if (savedInstanceState == null) {
            // replace removes any fragment already in the container and adds a new
            // TabbedMonthFragment. commit schedules the transaction to run later, so the fragment
            // is not yet attached when onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainerView, new TabbedMonthFragment())
                    .commit();
        }
    }
}
