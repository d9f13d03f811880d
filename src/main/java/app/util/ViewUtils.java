package app.util;

import app.R;

import app.tasks.DispatchRunnable;
import app.delay.TaskRunner;

import app.ui.DialogDismissListener;
import app.ui.ViewAnimationListener;
import app.ui.ViewDelayedAction;
import app.ui.ViewDimensions;

import app.common.LogUtils;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

import androidx.core.content.ContextCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.core.provider.FontRequest;
import com.google.firebase.firestore.DocumentReference;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.FirebaseUser;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.Timestamp;
import com.google.firestore.v1.Value;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;


/**
 * Every helper is static and the class has no fields, so calls need no instance and may come in
 * any order; only the abstract members at the end need a subclass.
 */
public abstract class ViewUtils {
    /**
     * Month is Calendar's 0-based month and day the day of month; the result is
     * Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, exactly the range getDayName accepts,
     * so getDayName(weekdayOf(m, d, y)) names the weekday in Swahili.
     */
    public static int weekdayOf(int month, int day, int year) {
        Calendar calendar = Calendar.getInstance();
        // Fields 2, 5 and 1 are Calendar.MONTH, DAY_OF_MONTH and YEAR; the default lenient
        // calendar recomputes only on get, so the order of these sets doesn't matter, and a day
        // past the month's end rolls into the next month instead of failing.
        calendar.set(2, month);
        calendar.set(5, day);
        calendar.set(1, year);
        // Field 7 is Calendar.DAY_OF_WEEK, read after all three fields are set.
        return calendar.get(7);
    }

    /**
     * Scales by the display density and truncates toward zero: 10 dp at density 2.75 is 27.5,
     * returned as 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (getDensity(context) * dp);
    }

    /**
     * Adds overlay over the whole parent (-1 is MATCH_PARENT for width and height) and tags it
     * with R.id.dialogOverlay, the id dismissPaymentPrompt searches for in the same parent.
     */
    public static void showOverlay(View overlay, final ViewGroup parent, Runnable show) {
        overlay.setId(R.id.dialogOverlay);
        // View.post runs the TaskRunner on a later UI-thread turn, after this method has returned,
        // so by then the overlay is attached and already at alpha 0.
        overlay.post(new TaskRunner(4, overlay, show));
        parent.addView(overlay, new android.widget.FrameLayout.LayoutParams(-1, -1));
        // Set after addView but before the posted task runs, so the overlay starts fully
        // transparent.
        overlay.setAlpha(0.0F);
    }

    /**
     * Casts context to Activity to reach its window manager, so any other Context, such as the
     * application context, throws ClassCastException; blurBitmap inherits this on its zero-width
     * path.
     */
    public static android.util.DisplayMetrics getDisplayMetrics2(Context context) {
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * The uid of the signed-in user.
     */
    public static String getAccountId(FirebaseUser user) {
        // Calling on a null user throws NullPointerException; getAccountDoc and getPurchasesDoc
        // key their documents by this uid.
        return user.getUid();

    }

    /**
     * Account document in collection "AA-UserAccounts" with the Firebase uid as id;
     * getPurchasesDoc builds on it, while getLegacyAccountDoc uses the Google provider uid
     * instead.
     */
    public static DocumentReference getAccountDoc(FirebaseUser user) {
      String  newGoogleAccountId = getAccountId(user);
        Log.e("UserInfo", "onComplete: firebase accountID ==" +  newGoogleAccountId);
        return FirebaseFirestore.getInstance().collection("AA-UserAccounts").document(newGoogleAccountId);

    }

    /**
     * Keeps only the hue of baseColor and fixes saturation and value: 0.15 and 0.8 in light mode,
     * 0.25 and 0.1 otherwise. Pure red in light mode gives about RGB(204, 173, 173), a pale tint;
     * in night mode it becomes a near-black red.
     */
    public static int getSurfaceColor(Context context, int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // uiMode & 0x30 isolates the night-mode bits and 16 (0x10) is UI_MODE_NIGHT_NO; night-yes
        // and undefined both take the dark branch. Every colour helper here chooses its branch
        // with this same test.
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
            hsv[1] = 0.15F;
            hsv[2] = 0.8F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.25F;
        hsv[2] = 0.1F;
        return Color.HSVToColor(hsv);
    }

    /**
     * Same hue-keeping scheme with saturation and value 0.9/0.3 in light mode and 0.2/0.3
     * otherwise, so the brightness is 0.3 in both modes and only saturation differs.
     */
    public static int getOnSurfaceColor(Context context, int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
            hsv[1] = 0.9F;
            hsv[2] = 0.3F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.2F;
        hsv[2] = 0.3F;
        return Color.HSVToColor(hsv);
    }

    /**
     * Light mode uses saturation and value 0.7, the same pair as getCardColor and
     * createColorPalette's left field; the dark branch gives a dim 0.2/0.15.
     */
    public static int getOutlineColor(Context context, int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
            hsv[1] = 0.7F;
            hsv[2] = 0.7F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.2F;
        hsv[2] = 0.15F;
        return Color.HSVToColor(hsv);
    }

    /**
     * Returns the uid held by the first provider entry whose id is "google.com", compared ignoring
     * case, or "" when there is none; getLegacyAccountDoc uses this result as its document id.
     */
    public static String getGoogleProviderId(FirebaseUser user) {
        List providers = user.getProviderData();
        for (Iterator it = providers.iterator(); it.hasNext(); ) {
            UserInfo provider = (UserInfo) it.next();
            if (provider.getProviderId().equalsIgnoreCase("google.com")) {
                return provider.getUid();
            }
        }
        return "";
    }

    /**
     * Light mode matches getOutlineColor at 0.7/0.7; the dark branch keeps saturation low at 0.2
     * but a mid value of 0.6, brighter than the other dark variants.
     */
    public static int getCardColor(Context context, int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
            hsv[1] = 0.7F;
            hsv[2] = 0.7F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.2F;
        hsv[2] = 0.6F;
        return Color.HSVToColor(hsv);
    }

    /** Card colour of the theme's primary colour, as {@link #getCardColor(Context, int)} gives it. */
    public static int getCardColor(Context context) {
        return getCardColor(context, androidx.core.content.ContextCompat.getColor(context, com.myApp.mazala.kuakiroho.R.color.colorPrimary));
    }

    /**
     * Builds a two-digit padded part passed with "image" to LogUtils.concat: index 5 with isJpg
     * gives "_05.jpg", index 12 without it "_12.png"; indexes of 100 or more keep all their
     * digits, and negatives are below 10 so they also get "_0".
     */
    public static String buildImageName(int index,  boolean isJpg) {
        String suffix;
        if (isJpg) {
            suffix = ".jpg";
        } else {
            suffix = ".png";
        }
        String prefix;
        if (index < 10) {
            prefix = "_0";
        } else {
            prefix = "_";
        }
        return LogUtils.concat("image", prefix + index + suffix);
    }

    /**
     * Reads the timestamp in the "__local_write_time__" field of a Firestore map value;
     * getFieldsOrThrow throws IllegalArgumentException when that field is absent.
     */
    public static Timestamp getLocalWriteTime(Value snapshot) {
        return snapshot.getMapValue().getFieldsOrThrow("__local_write_time__").getTimestampValue();
    }

    /**
     * Parses "Machi, 14" or "Machi, 14, <year>", split on a comma plus one space, into {0-based
     * month, day, year}; the name is matched against getMonthNames ignoring case, so "machi, 14"
     * gives {2, 14, current year}.
     */
    public static int[] parseDate(String dateStr) {
        List monthNames = getMonthNames();
        String[] parts = dateStr.split(", ");
        // result[0] stays 0 when no name matches, so an unknown month reads as Januari rather than
        // failing.
        int[] result = new int[3];
        for (int i = 0; i < monthNames.size(); i++) {
            if (parts[0].equalsIgnoreCase((String) monthNames.get(i))) {
                result[0] = i;
                break;
            }
        }
        // A missing day part throws ArrayIndexOutOfBoundsException and a non-numeric one
        // NumberFormatException.
        result[1] = Integer.parseInt(parts[1]);
        // With only two parts the year is the current one; parts beyond the third are ignored.
        if (parts.length == 2) {
            result[2] = Calendar.getInstance().get(1);
        } else {
            result[2] = Integer.parseInt(parts[2]);
        }
        return result;
    }

    /**
     * Every run of digits in text becomes one entry, in order: "Wimbo 5, beti 2" gives {5, 2}.
     * Text with no digits throws NumberFormatException.
     */
    public static int[] parseNumbers(String text) {
        // trim matters for leading non-digits: "x5" becomes " 5", which would split into "" and
        // "5", and parseInt("") throws; trailing empty parts are already dropped by split. A digit
        // run too large for an int also throws NumberFormatException.
        String[] parts = text.replaceAll("[^0-9]+", " ").trim().split(" ");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    /**
     * Takes a 1-based month as getCurrentMonth returns it; 0 or 13 throws
     * IndexOutOfBoundsException.
     */
    public static String getMonthName(int month) {
        return (String) getMonthNames().get(month - 1);
    }

    /**
     * Takes a 0-based index, the convention of Calendar.MONTH and parseDate's result[0];
     * getMonthNameByIndex(2) and getMonthName(3) both give "Machi".
     */
    public static String getMonthNameByIndex(int index) {
        return (String) getMonthNames().get(index);
    }

    /**
     * Swahili month names in calendar order; a new list is built on every call, so a caller may
     * change its copy without affecting later lookups.
     */
    public static java.util.ArrayList getMonthNames() {
        java.util.ArrayList months = new java.util.ArrayList();
        months.add("Januari");
        months.add("Februari");
        months.add("Machi");
        months.add("Aprili");
        months.add("Mei");
        months.add("Juni");
        months.add("Julai");
        months.add("Agosti");
        months.add("Septemba");
        months.add("Oktoba");
        months.add("Novemba");
        months.add("Desemba");
        return months;
    }

    /**
     * Month is 1-based; February follows the Gregorian rule, so 2024 and 2000 get 29 days while
     * 1900, divisible by 100 but not by 400, gets 28. A month outside 1 to 12 returns 0 instead of
     * throwing.
     */
    public static int getDaysInMonth(int month, int year) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                    return 29;
                }
                return 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
        }
        return 0;
    }

    /**
     * Returns the week Calendar assigns to December 31 when weeks start on Wednesday (4). Calendar
     * can report week 1 when that day belongs to the next year's first week.
     * Then the week of December 24, the year's last, is returned.
     */
    public static int getWeekOfYear(int year) {
        // The instance starts at the current time and the locale's minimal days in the first week
        // are left unchanged, so where week 1 begins also depends on the device locale.
        Calendar cal = Calendar.getInstance();
        cal.set(1, year);
        // Fields 1, 2, 5 and 3 are Calendar YEAR, MONTH, DAY_OF_MONTH and WEEK_OF_YEAR; month 11
        // is December because Calendar months count from 0.
        cal.setFirstDayOfWeek(4);
        cal.set(2, 11);
        cal.set(5, 31);
        if (cal.get(3) == 1) cal.add(5, -7);
        return cal.get(3);
    }

    /**
     * Legacy account document keyed by the Google provider uid, in a collection whose name
     * contains an em dash (U+2014) rather than the hyphen of getAccountDoc's collection; a user
     * with no Google provider gets the empty id that getGoogleProviderId returns.
     */
    public static DocumentReference getLegacyAccountDoc(FirebaseUser user) {
        String googleAccountId = getGoogleProviderId(user);
        Log.e("UserInfo", "onComplete: old google accountID ==" + googleAccountId);
        return FirebaseFirestore.getInstance().collection("KK\u2014UserAccounts").document(googleAccountId);
    }

    /**
     * Downscales to 40% of each side before a radius-15 RenderScript blur, which makes the blur
     * cheaper and relatively wider: a 1000x500 source is blurred and returned at 400x200, not its
     * original size. Each call creates and destroys its own RenderScript context.
     */
    public static BitmapDrawable blurBitmap(Context context, Bitmap source) {
        RenderScript rs = RenderScript.create(context);
        int width = 0;
        int height = 0;
        // A zero-width source falls back to the screen size, which needs an Activity context
        // through getDisplayMetrics2.
        if (source.getWidth() == 0) {
            width = getDisplayMetrics2(context).widthPixels;
            height = getDisplayMetrics2(context).heightPixels;
        } else {
            width = Math.round(0.4F * source.getWidth());
            height = Math.round(0.4F * source.getHeight());
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, width, height, false);
        Bitmap result = Bitmap.createBitmap(scaledBitmap);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation output = Allocation.createFromBitmap(rs, result);
        blur.setRadius(15.0F);
        blur.setInput(input);
        // forEach writes the blurred pixels into the output allocation and copyTo moves them into
        // result before any allocation is destroyed.
        blur.forEach(output);
        output.copyTo(result);
        // All four RenderScript objects are released once the pixels are in result; the returned
        // drawable holds only that bitmap.
        input.destroy();
        output.destroy();
        blur.destroy();
        rs.destroy();
        return new BitmapDrawable(context.getResources(), result);
    }

    /**
     * Follows the "__previous_value__" field of a map value; when that value is itself a
     * server-timestamp placeholder the method recurses, so it returns the first earlier value that
     * isn't one, or null when a level lacks the field.
     */
    public static Value resolvePreviousValue(Value snapshot) {
        Value previousValue = snapshot.getMapValue().getFieldsOrDefault("__previous_value__", null);
        if (isServerTimestamp(previousValue)) {
            return resolvePreviousValue(previousValue);
        }
        return previousValue;
    }

    /**
     * Mirrors kotlinx Channel(capacity, onBufferOverflow) with an int overflow code, the enum
     * ordinal plus one: 1 SUSPEND, 2 DROP_OLDEST, 3 DROP_LATEST. Capacity uses the library's
     * special values -2 BUFFERED, -1 CONFLATED, 0 RENDEZVOUS and Integer.MAX_VALUE UNLIMITED; any
     * other value is a plain buffer size.
     */
    public static Channel createChannel(int capacity,  int onBufferOverflow, int mask) {
        int onBufferOverflow2;
        // When bit 2 of mask is set the passed code is ignored and SUSPEND (1) is used, so
        // createChannel(-1, 3, 2) returns a conflated channel instead of throwing.
        if ((mask & 2) != 0) {
            onBufferOverflow2 = 1;
        } else {
            onBufferOverflow2 = onBufferOverflow;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // A fixed size with SUSPEND is a plain buffered channel; other codes keep
                        // the size with the chosen drop policy, so capacity 5 and code 3 give five
                        // slots that drop incoming elements when full. A code outside 1 to 3
                        // throws ArrayIndexOutOfBoundsException at values()[code - 1].
                        if (onBufferOverflow2 == 1) {
                            return new BufferedChannel(capacity, null);
                        }
                        return new ConflatedBufferedChannel(capacity, BufferOverflow.values()[onBufferOverflow2 - 1], null);
                    } else {
                        return new BufferedChannel(Integer.MAX_VALUE, null);
                    }
                } else if (onBufferOverflow2 == 1) {
                    return new BufferedChannel(0, null);
                } else {
                    return new ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow2 - 1], null);
                }
            } else if (onBufferOverflow2 != 1) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            } else {
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
        } else if (onBufferOverflow2 != 1) {
            return new ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow2 - 1], null);
        } else {
            int defaultCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            return new BufferedChannel(defaultCapacity, null);
        }
    }

    /**
     * The corner radius is converted from dp to px by display density, so 8 dp at density 3 gives
     * 24 px; backgroundColor fills the whole shape.
     */
    public static GradientDrawable createRoundedDrawable(Context context, int backgroundColor, float cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        float cornerRadiusPx = getDensity(context) * cornerRadiusDp;
        int borderWidthPx = (int) (context.getResources().getDisplayMetrics().density * 0.0F);
        Log.e("MethodUtils", "getRoundedDrawable: widthPx == " + borderWidthPx);
        drawable.setColor(backgroundColor);
        drawable.setStroke(borderWidthPx,  0 );
        drawable.setCornerRadius(cornerRadiusPx);
        return drawable;
    }

    /**
     * Orientation 2 is ORIENTATION_LANDSCAPE; portrait and undefined give false.
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == 2;
    }

    /**
     * A null user (nobody signed in) and an anonymous Firebase user both count as not signed in;
     * getUserDisplayName and getUserGreeting depend on this.
     */
    public static boolean isUserSignedIn(FirebaseUser user) {
        return user != null && !user.isAnonymous();
    }

    /**
     * Adds the lengths of months startMonth through endMonth, both inclusive and 1-based, in the
     * current year: 1 to 3 gives 31 + 28 + 31 = 90 in a common year and 91 in a leap year.
     * startMonth after endMonth gives 0, and out-of-range months add 0.
     */
    public static int sumDaysInRange(int startMonth, int endMonth) {
        int total = 0;
        int year = getCurrentYear();
        for (int m = startMonth; m <= endMonth; m++) {
            total += getDaysInMonth(m, year);
        }
        return total;
    }

    /**
     * Chooses the email when it has a non-whitespace character, else the phone number under the
     * same test, else "Karibu"; signed-out and anonymous users always get "Karibu".
     */
    public static String getUserDisplayName() {
        String displayCredential; 
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (isUserSignedIn(user)) {
            displayCredential="Karibu";
            FirebaseUser userData = user;
            // a credential counts as blank when it is null or holds only whitespace
            boolean primaryBlank = true;
            String primary = userData.getEmail();
            if (primary != null) {
                int codePoint;
                // Steps by code points rather than chars, so a supplementary character counts
                // once; the first non-whitespace code point ends the scan.
                for (int i = 0; i < primary.length(); i += Character.charCount(codePoint)) {
                    codePoint = primary.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        primaryBlank = false;
                        break;
                    }
                }
            }
            boolean secondaryBlank = true;
            String secondary = userData.getPhoneNumber();
            if (secondary != null) {
                int codePoint;
                for (int i = 0; i < secondary.length(); i += Character.charCount(codePoint)) {
                    codePoint = secondary.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        secondaryBlank = false;
                        break;
                    }
                }
            }
            // Email wins over phone: a blank email with a non-blank phone shows the phone, and
            // both blank keep the "Karibu" set above.
            if (primaryBlank) {
                if (!secondaryBlank) {
                    displayCredential = userData.getPhoneNumber();
                }
            }else{
                displayCredential = userData.getEmail();
            }

            
        } else {
            displayCredential = "Karibu";
        }
        LogUtils.log("getUserDisplayName: displayCredential == ", displayCredential, "UserInfo");
        return displayCredential;
    }

    /**
     * Returns the Firebase display name when a signed-in, non-anonymous user has one with a
     * non-whitespace code point; a null, empty or all-whitespace name keeps "Hello Mpendwa".
     */
    public static String getUserGreeting() {
        String displayName = "Hello Mpendwa";
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        
        // The null check must precede the loop, since name.length() would throw on a null display
        // name.
        if (isUserSignedIn(user) && user.getDisplayName() != null) {
            String name = user.getDisplayName();
            int codePoint;
            for (int i = 0; i < name.length(); i += Character.charCount(codePoint)) {
                codePoint = name.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    displayName = user.getDisplayName();
                    break;
                }
            }
        }
        LogUtils.log("getUserDisplayName: displayName == ", displayName, "UserInfo");
        return displayName;
    }

    /**
     * pos must lie from 0 to input.length() - 1; pos equal to the length makes substring(pos + 1)
     * throw StringIndexOutOfBoundsException. removeCharAt(1, "a*b") gives "ab".
     */
    public static String removeCharAt(int pos, String input) {
        return input.substring(0, pos) + input.substring(pos + 1);
    }

    /**
     * Path AA-UserAccounts/{uid}/purchases/lesson_purchases, built on getAccountDoc so both use
     * the same Firebase uid.
     */
    public static DocumentReference getPurchasesDoc(FirebaseUser user) {
        FirebaseUser authUser = user;
        String newGoogleAccountId = getAccountId(authUser);
        Log.e("UserInfo", "onComplete: firebase accountID ==" + newGoogleAccountId);
        DocumentReference doc = getAccountDoc(authUser);
        return doc.collection("purchases").document("lesson_purchases");
    }

    /**
     * Checks only the first n slots and names the first null's index in the exception message; n
     * larger than the array throws ArrayIndexOutOfBoundsException, and n of 0 or less checks
     * nothing.
     */
    public static void requireNonNullElements(int n, Object[] elements) {
        for (int i = 0; i < n; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /**
     * Copies the view's current drawing from its drawing cache; the copy is taken before
     * destroyDrawingCache runs, while the cache still exists.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Linear per-channel mix from fromColor at ratio 0 to toColor at ratio 1, alpha included, each
     * channel truncated: black to white at 0.5 gives 127.5, stored as 127, so 0xFF7F7F7F. Ratios
     * outside 0 to 1 extrapolate and can leave the 0 to 255 range.
     */
    public static int blendColors(int fromColor, float ratio, int toColor) {
        float invRatio = 1.0F - ratio;
        int a = (int) (Color.alpha(fromColor) * invRatio + Color.alpha(toColor) * ratio);
        int r = (int) (Color.red(fromColor) * invRatio + Color.red(toColor) * ratio);
        int g = (int) (Color.green(fromColor) * invRatio + Color.green(toColor) * ratio);
        int b = (int) (Color.blue(fromColor) * invRatio + Color.blue(toColor) * ratio);
        return Color.argb(a, r, g, b);
    }

   /**
    * Week 7 gives "_07" and week 23 "_23", passed with "week" to LogUtils.concat, the same padding
    * as buildImageName.
    */
   public static String getWeekLabel(int weekOfYear) {
    String suffix = (weekOfYear < 10) ? "_0" + weekOfYear : "_" + weekOfYear;
    return LogUtils.concat("week", suffix);
}

    /**
     * Pads single digits with a leading zero: 5 gives "05" and 12 gives "12"; negatives are below
     * 10 too, so -3 gives "0-3".
     */
    public static String padTwoDigits(int day) {
        if (day < 10) {
            return "0" + day;

        } else {
            return String.valueOf(day);
        }
    }

    /**
     * Returns a font-request emoji config from the first system-app content provider that handles
     * "androidx.content.action.LOAD_EMOJI_FONT", or null when no such provider exists or its
     * package can't be found.
     */
    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper loader;
        // The helper fetches the provider package's signing certificates; API 28 and later use the
        // newer lookup.
        if (Build.VERSION.SDK_INT >= 28) {
            loader = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();

        } else {
            loader = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19();

        }

        FontRequest providerRequest = null;
        PackageManager pm = context.getPackageManager();
        java.util.Objects.requireNonNull(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0);
        ResolveInfo chosen = null;
        for (ResolveInfo ri : resolveInfos) {
            ProviderInfo info = ri.providerInfo;
            if (info != null && info.applicationInfo != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so only providers of preinstalled
                // system apps are accepted, and the first match wins.
                if ((appInfo.flags & 1) == 1) {
                    chosen = ri;
                    break;
                }
            }
        }
        if (chosen != null) {
            try {
                ProviderInfo info = chosen.providerInfo;
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = loader.getSigningSignatures(pm, packageName);
                // All signatures go into one inner list, wrapped as a single certificate set,
                // because FontRequest takes a list of such sets.
                List<byte[]> single = new ArrayList<>();
                for (Signature sig : signatures) {
                    single.add(sig.toByteArray());
                }
                List<List<byte[]>> signatureLists = Collections.singletonList(single);
                providerRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", signatureLists);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (providerRequest != null) {

            return new FontRequestEmojiCompatConfig(context, providerRequest);
        }

        return null;
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete removes only empty
     * directories; listFiles returns null for a plain file, which is then deleted directly.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children == null) {
                file.delete();
                return;
            }
            // Only successful file deletions are logged; failures pass silently.
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else if (child.delete()) {
                    Log.i("MethodUtils", "file was deleted : successfully");
                }
            }
        }
        // Also runs for a path that doesn't exist, where delete simply returns false.
        file.delete();
    }

    /**
     * "connectivity" is Context.CONNECTIVITY_SERVICE; a missing service reports offline.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        // From API 29 only the active network is checked, and capability 12 is
        // NET_CAPABILITY_INTERNET; a null capabilities result gives false. Older versions accept
        // any network that reports connected.
        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(12);
        }
        Network[] networks = cm.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo info = cm.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Undoes saveWallpaper: putString with null removes the stored path, and deleteFile looks in
     * the same files directory that saveWallpaper writes to. Mode 0 is MODE_PRIVATE.
     */
    public static void clearWallpaper(Context context) {
        context.getSharedPreferences("Settings", 0)
                .edit()
                .putString("wallpaperFilePath", null)
                .apply();
        context.deleteFile("wallpaper.PNG");
    }

    /**
     * Fades the overlay that showOverlay tagged with R.id.dialogOverlay from alpha 1 to 0 over 250
     * ms with deceleration, handing dialog, parent and onDismiss to DialogDismissListener. With no
     * such overlay nothing animates and onDismiss is not called here.
     */
    public static void dismissPaymentPrompt(ViewGroup parent, Runnable onDismiss) {
        View dialog = parent.findViewById(R.id.dialogOverlay);
        Log.e("MethodUtils", "dismissPaymentPromptDialog: dialog is dismissing ..... ");
        if (dialog != null) {
            ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
            anim.addUpdateListener(new ViewAnimationListener(dialog, 1));
            anim.addListener(new DialogDismissListener(dialog, parent, onDismiss));
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(250L);
            anim.start();
        }
    }

    /**
     * True when the map value has a "__type__" field whose string value is "server_timestamp"; a
     * null snapshot gives false, which ends resolvePreviousValue's recursion.
     */
    public static boolean isServerTimestamp(Value snapshot) {
        Value typeValue;
        if (snapshot == null) {
            typeValue = null;
        } else {
            typeValue = snapshot.getMapValue().getFieldsOrDefault("__type__", null);
        }
        return typeValue != null && "server_timestamp".equals(typeValue.getStringValue());
    }

    /**
     * Math.hypot avoids overflow and underflow of the squared terms; distance(0, 0, 3, 4) is 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Same provider scan as getGoogleProviderId, reporting only whether a "google.com" provider
     * exists; a null user throws NullPointerException.
     */
    public static boolean isGoogleUser(FirebaseUser user) {
        List providers = user.getProviderData();
        for (Iterator it = providers.iterator(); it.hasNext(); ) {
            UserInfo provider = (UserInfo) it.next();
            if (provider.getProviderId().equalsIgnoreCase("google.com")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Largest distance from (x, y) to the corners of a width-by-height box at the origin: for (10,
     * 10) in 100 by 50 the corner (100, 50) wins with hypot(90, 40), about 98.49. Strict
     * comparisons send ties to the later corner, which has the same length.
     */
    public static float maxDistanceToCorner(float x, float y, float width, float height) {
        float d1 = distance(x, y, 0.0f, 0.0f);
        float d2 = distance(x, y, width, 0.0f);
        float d3 = distance(x, y, width, height);
        float d4 = distance(x, y, 0.0f, height);
        if (d1 > d2 && d1 > d3 && d1 > d4) {
            return d1;
        }
        if (d2 > d3 && d2 > d4) {
            return d2;
        }
        if (d3 > d4) {
            return d3;
        }
        return d4;
    }

    /**
     * Light mode uses saturation 0.5 and value 0.9, the same pair as createColorPalette's top;
     * dark mode uses 0.2 and 0.45.
     */
    public static int getSecondaryColor(Context context, int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
            hsv[1] = 0.5F;
            hsv[2] = 0.9F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.2F;
        hsv[2] = 0.45F;
        return Color.HSVToColor(hsv);
    }

    /**
     * Pins an image of the current page on target's foreground before jumping the pager to
     * newPosition without smooth scrolling, so the old page stays visible over the switch. A pager
     * that isn't a ViewPager is cast to ViewPager2, and any other ViewGroup throws
     * ClassCastException.
     */
    public static void showPageSnapshot(FrameLayout target, final ViewGroup pager, int newPosition) {
        Context context = target.getContext();
        Bitmap snapshot = captureView(pager);
        target.setForeground(new BitmapDrawable(context.getResources(), snapshot));
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setCurrentItem(newPosition, false);
        } else {
            ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(newPosition, false);
        }
        // The DispatchRunnable runs on a later UI-thread turn, after the page change has been
        // requested.
        pager.post(new DispatchRunnable(target, 6));
    }

    /**
     * Renders the launcher drawable into an ARGB_8888 bitmap at its intrinsic size; any exception,
     * such as createBitmap's IllegalArgumentException for a drawable without positive intrinsic
     * size, is printed and null returned.
     */
    public static Bitmap loadIconBitmap(Context context) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_launcher);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * fraction 0 gives start and 1 gives end, with no clamping: lerp(10, 20, 0.25) is 12.5 and
     * lerp(10, 20, 2) is 30.
     */
    public static float lerp(float start, float end, float fraction) {
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    /**
     * Only saturation and value are set here, so the hue is whatever hsv holds after
     * LogUtils.loadColorHsv; the uiMode of the object it returns selects light (16) or dark as in
     * the other colour helpers.
     */
    public static int getDialogColor(Context context) {
        float[] hsv = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.surface_container_high, hsv).uiMode & 0x30) == 16) {
            hsv[1] = 0.1F;
            hsv[2] = 0.95F;
            return Color.HSVToColor(hsv);
        }
        hsv[1] = 0.2F;
        hsv[2] = 0.2F;
        return Color.HSVToColor(hsv);
    }

    /**
     * Strips leading and trailing slashes and collapses repeated ones: "/a//b/" gives "a/b", "///"
     * gives "", and null or empty gives "". A path with no leading or trailing slash and no "//"
     * is returned unchanged without splitting.
     */
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        String[] components = path.split("/", -1);
        for (String comp : components) {
            if (!TextUtils.isEmpty(comp)) {
                if (builder.length() > 0) {
                    builder.append("/");
                    builder.append(comp);
                } else {
                    builder.append(comp);
                }
            }
        }
        return builder.toString();
    }

   /**
    * Seven colours for theme numbers 1 to 12, each case filling every slot; any other number
    * returns seven zeros, fully transparent, instead of throwing. Callers read the result by
    * position, so each slot must keep the same role across all themes.
    */
   public static int[] getThemeColors(Context context, int theme) {
    int[] colors = new int[7];
    switch (theme) {

        case 1:
            colors[0] = ContextCompat.getColor(context, R.color.purple_200_onPrimaryVariant1);
            colors[1] = ContextCompat.getColor(context, R.color.purple_200_onContainer1);
            colors[2] = ContextCompat.getColor(context, R.color.purple_500_background1);
            colors[3] = ContextCompat.getColor(context, R.color.frosted_white_surface1);
            colors[4] = ContextCompat.getColor(context, R.color.purple_500_onContainer1);
            colors[5] = ContextCompat.getColor(context, R.color.purple_700_onPrimaryContainer1);
            colors[6] = ContextCompat.getColor(context, R.color.purple_200_onSecondary1);
            break;
        case 2:
            colors[0] = ContextCompat.getColor(context, R.color.teal_onPrimary2);
            colors[1] = ContextCompat.getColor(context, R.color.teal_secondaryContainer2);
            colors[2] = ContextCompat.getColor(context, R.color.teal_700_onPrimaryContainer2);
            colors[3] = ContextCompat.getColor(context, R.color.pistachio_tint_surface2);
            colors[4] = ContextCompat.getColor(context, R.color.teal_700_onContainer2);
            colors[5] = ContextCompat.getColor(context, R.color.primary_container_teal_black_onPc2);
            colors[6] = ContextCompat.getColor(context,R.color.colorAccent_gradient2);
            break;
        case 3: {
            colors[0] = ContextCompat.getColor(context, R.color.seaform_white_on_primary3);
            colors[1] = ContextCompat.getColor(context, R.color.aqua_sediment_sc3);
            colors[2] = ContextCompat.getColor(context, R.color.dark_pearl_haze_pc3);
            colors[3] = ContextCompat.getColor(context, R.color.foam_linen_sc3);
            colors[4] = ContextCompat.getColor(context, R.color.coral_charcoal_oc3);
            colors[5] = ContextCompat.getColor(context, R.color.fossil_grey_oc3);
            colors[6] = ContextCompat.getColor(context, R.color.ecru_blue_onSurfaceVariant3);
            break;
        }
        case 4:
            colors[0] = ContextCompat.getColor(context, R.color.white_on_primary4);
            colors[1] = ContextCompat.getColor(context, R.color.airy_sky_sc4);
            colors[2] = ContextCompat.getColor(context, R.color.navy_whsp_pc4);
            colors[3] = ContextCompat.getColor(context, R.color.pale_chalk_sf4);
            colors[4] = ContextCompat.getColor(context, R.color.waterfall_blue_oc4);
            colors[5] = ContextCompat.getColor(context, R.color.storm_grey_oc4);
            colors[6] = ContextCompat.getColor(context, R.color.blizzard_white_onSurfaceVariant4);
            break;
        case 5: {
            colors[0] = ContextCompat.getColor(context, R.color.curd_white_on_primary5);
            colors[1] = ContextCompat.getColor(context, R.color.pistachio_tint_sc5);
            colors[2] = ContextCompat.getColor(context, R.color.splatter_brown_pc5);
            colors[3] = ContextCompat.getColor(context, R.color.signature_sage_sc5);
            colors[4] = ContextCompat.getColor(context, R.color.oliv_green_oc5);
            colors[5] = ContextCompat.getColor(context, R.color.ecru_grey_oc5);
            colors[6] = ContextCompat.getColor(context, R.color.ecru_white_onSurfaceVariant5);
            break;
        }
        case 6:
            colors[0] = ContextCompat.getColor(context, R.color.midnight_black_on_primary6);
            colors[1] = ContextCompat.getColor(context, R.color.ecru_grey_sc6);
            colors[2] = ContextCompat.getColor(context, R.color.ecru_blue_pc6);

            colors[3] = ContextCompat.getColor(context, R.color.almond_white_sf6);
            colors[4] = ContextCompat.getColor(context, R.color.midnight_black_oc6); 
            colors[5] = ContextCompat.getColor(context, R.color.ecru_blue_oc6);
            colors[6] = ContextCompat.getColor(context, R.color.midnight_blue_onSurfaceVariant6);
            break;
        case 7:
            colors[0] = ContextCompat.getColor(context, R.color.water_gradient7);
            colors[1] = ContextCompat.getColor(context, R.color.aqua_sediment_sc7);
            colors[2] = ContextCompat.getColor(context, R.color.light_surface_variant_oc7);
            colors[3] = ContextCompat.getColor(context, R.color.surface_blend_sf7); 
            colors[4] = ContextCompat.getColor(context, R.color.surface_variant_oc7);
            colors[5] = ContextCompat.getColor(context, R.color.primary_blue_fixed7);
            colors[6] = ContextCompat.getColor(context, R.color.tab_indicator_blue_onSurfaceVariant7);
            break;
        case 8:
            colors[0] = ContextCompat.getColor(context, R.color.water_gradient8);
            colors[1] = ContextCompat.getColor(context, R.color.aqua_sediment_sc8);
            colors[2] = ContextCompat.getColor(context, R.color.light_surface_variant_oc8);
            colors[3] = ContextCompat.getColor(context, R.color.surface_blend_sf8); 
            colors[4] = ContextCompat.getColor(context, R.color.surface_variant_oc8);
            colors[5] = ContextCompat.getColor(context, R.color.primary_blue_fixed8);
            colors[6] = ContextCompat.getColor(context, R.color.tab_indicator_blue_onSurfaceVariant8);
            break;
        case 9:
            colors[0] = ContextCompat.getColor(context, R.color.water_gradient9);
            colors[1] = ContextCompat.getColor(context, R.color.aqua_sediment_sc9);
            colors[2] = ContextCompat.getColor(context, R.color.light_surface_variant_oc9);
            colors[3] = ContextCompat.getColor(context, R.color.surface_blend_sf9); 
            colors[4] = ContextCompat.getColor(context, R.color.surface_variant_oc9);
            colors[5] = ContextCompat.getColor(context, R.color.primary_blue_fixed9);
            colors[6] = ContextCompat.getColor(context, R.color.tab_indicator_blue_onSurfaceVariant9);
            break;
        case 10: {
            colors[0] = ContextCompat.getColor(context, R.color.white_on_primary10); 
            colors[1] = ContextCompat.getColor(context, R.color.pistachio_tint_sc10);
            colors[2] = ContextCompat.getColor(context, R.color.navy_whsp_pc10);
            colors[3] = ContextCompat.getColor(context, R.color.pale_chalk_sf10);
            colors[4] = ContextCompat.getColor(context, R.color.coffee_oc10);
            colors[5] = ContextCompat.getColor(context, R.color.fossil_grey_oc10);
            colors[6] = ContextCompat.getColor(context, R.color.ecru_blue_onSurfaceVariant10);
            break;
        }
        case 11:
            colors[0] = ContextCompat.getColor(context, R.color.white_on_primary11);
            colors[1] = ContextCompat.getColor(context, R.color.quartz_white_sc11);
            colors[2] = ContextCompat.getColor(context, R.color.ecru_blue_pc11);
            colors[3] = ContextCompat.getColor(context, R.color.surface_alice_blue_sf11);
            colors[4] = ContextCompat.getColor(context, R.color.airy_sky_oc11);
            colors[5] = ContextCompat.getColor(context, R.color.mist_grey_oc11);
            colors[6] = ContextCompat.getColor(context, R.color.foam_white_onSurfaceVariant11);
            break;
        case 12:
            colors[0] = ContextCompat.getColor(context, R.color.aspect_white_on_primary12); 
            colors[1] = ContextCompat.getColor(context, R.color.smoked_quartz_sc12);
            colors[2] = ContextCompat.getColor(context, R.color.sea_form_white_pc12);
            colors[3] = ContextCompat.getColor(context, R.color.foam_white_sf12);
            colors[4] = ContextCompat.getColor(context, R.color.air_tint_bg12); 
            colors[5] = ContextCompat.getColor(context, R.color.ash_grey_oc12);
            colors[6] = ContextCompat.getColor(context, R.color.brand_blue_onSurfaceVariant12);
            break;
        default:
            colors[0] = 0;
            colors[1] = 0;
            colors[2] = 0;
            colors[3] = 0;
            colors[4] = 0;
            colors[5] = 0;
            colors[6] = 0;
            break;
    }
    return colors;
}

    /**
     * Disables view at once and posts ViewDelayedAction(view, 0) 3000 ms later; new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, normally
     * the UI thread.
     */
    public static void disableTemporarily(View view) {
        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new ViewDelayedAction(view, 0), 3000);
    }

    /**
     * Fills the ViewDimensions fields with colours of baseColor's hue: right and width keep its
     * saturation at value 0.3 and 0.15, top is 0.5/0.9, height 0.45/0.9, left 0.7/0.7, and bottom
     * is top with saturation 0.1.
     */
    public static ViewDimensions createColorPalette(int baseColor) {
        ViewDimensions palette = new ViewDimensions();
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hsv[2] = 0.3F;
        palette.right = Color.HSVToColor(hsv);
        hsv[2] = 0.15F;
        palette.width = Color.HSVToColor(hsv);
        hsv[2] = 0.9F;
        int lightVariant = Color.HSVToColor(hsv);
        // Reading lightVariant back puts its 8-bit-rounded components into hsv, which top, height
        // and left then start from.
        Color.colorToHSV(lightVariant, hsv);
        hsv[1] = 0.5F;
        palette.top = Color.HSVToColor(hsv);
        hsv[1] = 0.45F;
        hsv[2] = 0.9F;
        palette.height = Color.HSVToColor(hsv);
        hsv[1] = 0.7F;
        hsv[2] = 0.7F;
        palette.left = Color.HSVToColor(hsv);
        // bottom starts from top's components, so it keeps top's value of 0.9 and only its
        // saturation drops to 0.1.
        Color.colorToHSV(palette.top, hsv);
        hsv[1] = 0.1F;
        palette.bottom = Color.HSVToColor(hsv);

        hsv[1] = 0.0F;
        Color.HSVToColor(hsv);
        Color.HSVToColor(hsv);

        hsv[1] = 0.1F;
        Color.HSVToColor(hsv);
        Color.HSVToColor(hsv);

        hsv[1] = 0.2F;
        Color.HSVToColor(hsv);
        Color.HSVToColor(hsv);

        hsv[1] = 0.3F;
        Color.HSVToColor(hsv);
        Color.HSVToColor(hsv);

        hsv[1] = 0.4F;
        Color.HSVToColor(hsv);
        Color.HSVToColor(hsv);

        hsv[1] = 0.5F;
        Color.HSVToColor(hsv);

        hsv[1] = 0.6F;
        Color.HSVToColor(hsv);

        hsv[1] = 0.7F;
        Color.HSVToColor(hsv);

        hsv[1] = 0.8F;
        Color.HSVToColor(hsv);

        hsv[1] = 0.9F;
        Color.HSVToColor(hsv);

        return palette;
    }

    /**
     * Removes every '*': the search resumes at the removal index because the next character has
     * shifted into it, so "**a**" becomes "a" and "a*b*c" becomes "abc". Each removal builds a new
     * string and logs the index.
     */
    public static String stripBoldMarkers(String text) {
        int index = text.indexOf("*");
        while (index >= 0) {
            Log.e("MethodUtils", "boldTheText: index == " + index);
            text = removeCharAt(index, text);
            index = text.indexOf("*", index);
        }
        return text;
    }

    /**
     * Resolves attr through the context's theme, following references to their final value;
     * returns null when the theme doesn't define it.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attr) {
        TypedValue tv = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(attr, tv, true);
        if (resolved) {
            return tv;
        }
        return null;
    }

    /**
     * Field 5 is Calendar.DAY_OF_MONTH, counted from 1.
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(5);
    }

    /**
     * Type 18 is TypedValue.TYPE_INT_BOOLEAN; an unset attribute or one of another type returns
     * defaultValue, and any nonzero data counts as true.
     */
    public static boolean resolveBooleanAttribute(int attr, Context context, boolean defaultValue) {
        TypedValue tv = resolveThemeAttribute(context, attr);
        return (tv == null || tv.type != 18) ? defaultValue : tv.data != 0;
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to give 1 to 12, the convention of getMonthName
     * and getDaysInMonth.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(2) + 1;
    }

    /**
     * Returns the resolved attribute or throws IllegalArgumentException whose message holds the
     * caller's errorMessage as %1$s and the attribute's resource name as %2$s.
     */
    public static TypedValue requireThemeAttribute(int attr, Context context, String errorMessage) {
        TypedValue defaultValue = resolveThemeAttribute(context, attr);
        if (defaultValue == null) {
            String message = "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).";
            Object[] objArr = new Object[] {errorMessage, context.getResources().getResourceName(attr)};
            message = String.format(message, objArr);
            throw new IllegalArgumentException(message);
        }
        return defaultValue;
    }

    /**
     * Field 1 is Calendar.YEAR.
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(1);
    }

    /**
     * Writes wallpaper as PNG to "wallpaper.PNG" in the files directory, replacing any earlier
     * file, and records its absolute path under "wallpaperFilePath" in the private "Settings"
     * preferences only when compress succeeds. Quality 100 is ignored for lossless PNG.
     */
    public static void saveWallpaper(Context context, Bitmap wallpaper) {
        try {
            File file = new File(context.getFilesDir(), "wallpaper.PNG");
            FileOutputStream fos = new FileOutputStream(file);
            boolean compressed = wallpaper.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // On a failed compress the preference keeps whatever path it held before.
            if (!compressed) {
                return;
            }
            context.getSharedPreferences("Settings", 0)
                    .edit()
                    .putString("wallpaperFilePath", file.getAbsolutePath())
                    .apply();
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the method returns normally either way.
            e.printStackTrace();
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to Swahili: 1 gives "Jumapili", 2 "Jumatatu" and 7 "Jumamosi",
     * matching weekdayOf's result; anything outside 1 to 7 throws IllegalArgumentException.
     */
    public static String getDayName(int dayOfWeek) {
        String localizedDay = null;
        String[] weekdays = {"Jumapili", "Jumatatu", "Jumanne", "Jumatano", "Alhamisi", "Ijumaa", "Jumamosi"};

        for (int i = 0; i < 7; i++) {
            if (dayOfWeek == i + 1) {
                localizedDay = weekdays[i];
                return localizedDay;
            }
        }
        throw new IllegalArgumentException("wrong day, enter a day index in the range of 1 - 7. The week has days" +
                "not more or less"
        );
    }

/**
 * True on large and extra-large screens (tablets), where sheets get a fixed width.
 */
public static boolean isLargeScreen(Context context) {
    // Size classes rise from small to normal, large and xlarge, so >= LARGE covers the two
    // largest; an undefined size (0) gives false.
    return (context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
            >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
}

/**
 * A short key-press vibration as feedback for a tapped view.
 */
public static void performClickFeedback(View view) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
}

/**
 * Display density factor from the resources, 2.0 on an xhdpi screen; dpToPx and
 * createRoundedDrawable both scale by it.
 */
public static float getDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
}

    /**
     * Static helpers can't call these instance members, so nothing above depends on them;
     * subclasses supply the edge and margin geometry they describe.
     */
    public abstract boolean isViewPastThreshold(View view, float value);

    public abstract void applyMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract int getStartOffset();

    public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int first, int second);

    public abstract int getEndOffset();

    public abstract int getMinPosition();

    public abstract int getMaxPosition();

    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract Path createPath(float startX, float startY, float endX, float endY);

    public abstract int getEdgePosition();

    public abstract int getMargin(ViewGroup.MarginLayoutParams params);

    public abstract float calculateFraction(int position);

    public abstract boolean isPastThreshold(float value);

    public abstract boolean isViewSettled(View view);

    public abstract boolean isSignificantMove(float first, float second);

    public abstract int getAdjacentMargin(ViewGroup.MarginLayoutParams params);

}
