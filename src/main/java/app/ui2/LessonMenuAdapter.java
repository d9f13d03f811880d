/*
 * Drives a RecyclerView list in one of three modes, fixed by the constructor in kind: mode 0 shows
 * numbered rows from a string-array resource that open a ReaderFragment, mode 1 shows numbered
 * rows from a given array that open a ContentFragment, and mode 2 shows seven category cards that
 * open a LessonFragment. The data field is a String[] in modes 0 and 1 and the CategoryFragment in
 * mode 2, and each method that reads it casts it by kind. onCreateViewHolder builds and colours
 * each row once, onBindViewHolder fills it and stores an Integer tag, and onClick reads that tag
 * back to build fragment arguments and replace a container.
 */
package app.ui2;

import androidx.core.graphics.ColorUtils;
import app.content.ContentFragment;
import app.content.ImageDetailFragment;
import app.content.SectionViewHolder;
import app.lesson.LessonUtils;
import app.lesson.ui.CategoryFragment;
import app.lesson.ui.LessonCardHolder;
import app.lesson.ui.LessonFragment;


import androidx.recyclerview.widget.RecyclerView;



import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;
import android.util.Log;

/**
 * The adapter is its own click listener, so one instance serves every row it creates, and the
 * clicked view's tag tells the rows apart. It extends the raw RecyclerView.Adapter so that holders
 * of three unrelated types can pass through it; each method casts them according to kind.
 */
public final class LessonMenuAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Holds a String[] for kinds 0 and 1 and the CategoryFragment for kind 2; each read casts it
     * by kind, so the kind and the data type must always agree or the read fails with
     * ClassCastException.
     */
    public final Object data;
    /**
     * Set only by the constructors, to 0, 1 or 2; kind 2 is handled by the default branch of every
     * switch on it.
     */
    public final int kind;
    /**
     * Used for inflating, resources and preferences; in kinds 0 and 1, onClick also casts it to
     * AppCompatActivity to reach the fragment manager.
     */
    public final Context context;

    /**
     * Mode 0 constructor. The rows come from a string-array resource that is read once here and
     * kept for the adapter's lifetime.
     */
    public LessonMenuAdapter(Context context) {
        this.kind = 0;
        this.data = context.getResources().getStringArray(2130903504);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 have one row per array entry. Mode 2 is fixed at 7, matching the seven
        // lesson keys and the positions 1 to 7 that the fallback in onBindViewHolder accepts. A
        // larger count would make binding throw IllegalArgumentException for position 8.
        switch (this.kind) {
            case 0:
                return ((String[]) this.data).length;
            case 1:
                return ((String[]) this.data).length;
            default:
                return 7;
        }
    }

    /**
     * Fills a holder made by onCreateViewHolder for the same kind, so the holder cast in each
     * branch holds. Every branch also stores an Integer tag that onClick later reads to know what
     * was clicked.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // Builds a name that is unique per position, for example item3 for the fourth row.
                // onClick passes it on as the shared-element name, so no two rows share one.
                String transitionName = "item" + i;
                View view = itemViewHolder.itemView;
                view.setTransitionName(transitionName);
                // Rows are shown numbered from 1 while positions start at 0, so position 0 shows
                // 1.
                itemViewHolder.numberView.setText(String.valueOf(i + 1));
                itemViewHolder.titleView.setText(((String[]) data)[i]);
                // The tag is the 0-based position, which onClick reads back. Recycled views are
                // rebound to other positions, so the tag has to be reset on every bind and cannot
                // be set once at creation.
                view.setTag(Integer.valueOf(i));
                return;
            }
            case 1: {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                // Same numbering as mode 0: the subtitle shows the 1-based number and the title
                // shows the array entry at the 0-based position.
                sectionViewHolder.subtitle.setText(String.valueOf(i + 1));
                sectionViewHolder.title.setText(((String[]) data)[i]);
                // The tag stays 0-based; onClick adds 1 again when it picks the content array, and
                // uses it unchanged to read the header.
                sectionViewHolder.itemView.setTag(Integer.valueOf(i));
                return;
            }
            default: {
                // Mode 2 card: first works out which category code this position shows, then picks
                // that code's icon and label.
                LessonCardHolder lessonCardHolder = (LessonCardHolder) viewHolder;
                ((CategoryFragment) data).getClass();
                // Order matters here. The first key whose saved value equals this card's position
                // wins, so if two keys store the same position, the key that comes earlier in this
                // list decides.
                String[] lessonKeys = {"LESSON_ADULT", "LESSON_BEGINNER", "LESSON_PRIMARY", "LESSON_KINDERGARTEN", "LESSON_POWERPOINT", "LESSON_CORNERSTONE", "LESSON_INVERSE"};
                // Saved values are compared 1-based, so the card at adapter position 0 matches a
                // stored 1.
                int position = i + 1;
                Context context = this.context;
                // 0 means no match yet. None of the seven codes is 0, so the fallback below runs
                // only when no key matched.
                int category = 0;
                // A lesson saved in the preferences for this position decides the category
                for (String lessonKey : lessonKeys) {
                    // The preferences are fetched again for each key. A key that is missing reads
                    // as 0, which no 1-based position equals, so it is skipped.
                    if (LessonUtils.getLessonPrefs(context).getInt(lessonKey, 0) != position) {
                        continue;
                    }
                    switch (lessonKey) {
                        case "LESSON_ADULT":
                            category = 2340;
                            break;
                        case "LESSON_POWERPOINT":
                            category = 3120;
                            break;
                        case "LESSON_INVERSE":
                            category = 2420;
                            break;
                        case "LESSON_CORNERSTONE":
                            category = 3560;
                            break;
                        case "LESSON_BEGINNER":
                            category = 2560;
                            break;
                        case "LESSON_PRIMARY":
                            category = 2910;
                            break;
                        case "LESSON_KINDERGARTEN":
                            category = 2780;
                            break;
                        default:
                            continue;
                    }
                    // Stops at the first matching key, so a later key with the same saved position
                    // cannot override it.
                    break;
                }
                if (category == 0) {
                    // No saved lesson: fall back to the default order
                    Log.e(Lesson.logTag, "getCategoryByPosition: position == " + position);
                    // Example: with no keys saved, the card at index 0 has position 1 and gets
                    // 2560, and the card at index 6 has position 7 and gets 2420. Because
                    // getItemCount returns 7, binding only asks for indexes 0 to 6, so the
                    // exception branch is not reached from here.
                    switch (position) {
                        case 1:
                            category = 2560;
                            break;
                        case 2:
                            category = 2780;
                            break;
                        case 3:
                            category = 2910;
                            break;
                        case 4:
                            category = 2340;
                            break;
                        case 5:
                            category = 3560;
                            break;
                        case 6:
                            category = 3120;
                            break;
                        case 7:
                            category = 2420;
                            break;
                        default:
                            throw new IllegalArgumentException("Invalid position");
                    }
                }

                Drawable icon;
                // By this point category is one of the seven codes, and each code has its own
                // drawable; the default branch covers any other value.
                switch (category) {
                    case 2340:
                        icon = ContextCompat.getDrawable(context, 2131230929);
                        break;
                    case 2420:
                        icon = ContextCompat.getDrawable(context, 2131230932);
                        break;
                    case 2560:
                        icon = ContextCompat.getDrawable(context, 2131230930);
                        break;
                    case 2780:
                        icon = ContextCompat.getDrawable(context, 2131230933);
                        break;
                    case 2910:
                        icon = ContextCompat.getDrawable(context, 2131230935);
                        break;
                    case 3120:
                        icon = ContextCompat.getDrawable(context, 2131230934);
                        break;
                    case 3560:
                        icon = ContextCompat.getDrawable(context, 2131230931);
                        break;
                    default:
                        icon = ContextCompat.getDrawable(context, 2131231410);
                        break;
                }
                // Icons are set on every bind because a recycled card may have shown another
                // category before.
                lessonCardHolder.icon.setImageDrawable(icon);

                String string;
                // Unlike the icon switch, this switch has no fallback: a code without a case here
                // throws. A new code therefore needs an entry in the preference mapping, the
                // default order, the icon switch and this switch.
                switch (category) {
                    case 2340:
                        string = "Watu wazima";
                        break;
                    case 2420:
                        string = "Bobea\n Andikoni \nMiaka 19 — 35";
                        break;
                    case 2560:
                        string = "Awali \nMiaka 1 — 3";
                        break;
                    case 2780:
                        string = "Chekechea \nMiaka 4 — 6";
                        break;
                    case 2910:
                        string = "Msingi \nMiaka 7 — 9";
                        break;
                    case 3120:
                        string = "Vijana\nWadogo \nMiaka 10 — 12";
                        break;
                    case 3560:
                        string = "Uhusiano\nna Yesu \nMiaka 15 — 18";
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid category");
                }

                lessonCardHolder.title.setText(string);
                // The card carries the category code itself rather than the position. onClick's
                // mode 2 branch reads the clicked view's tag as a category code.
                lessonCardHolder.card.setTag(Integer.valueOf(category));
                return;
            }
        }
    }

    /**
     * Builds one holder per kind. Modes 0 and 1 inflate the same row layout, find the same two
     * views in it and register this adapter as the row's click listener. Mode 2 inflates a card
     * layout and sets no listener itself. Colours are applied only here and not in
     * onBindViewHolder, so a recycled row keeps the colours it got when it was created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        switch (this.kind) {
            case 0: {
                int color;
                int backgroundColor;
                Context context = this.context;
                ViewUtils.getDialogColor(context);
                // Inflating with a null root drops the layout's own root parameters, which is why
                // they are set again right after.
                view = View.inflate(context, 2131493292, null);
                // One listener serves all rows; the tag set in onBindViewHolder tells which row
                // was clicked.
                view.setOnClickListener(this);
                // The parameters are -1 (MATCH_PARENT) for width and -2 (WRAP_CONTENT) for height,
                // so each row fills the list's width and is as tall as its content.
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                // The colour choices below follow the inflated view's own configuration.
                Context viewContext = view.getContext();
                itemViewHolder.titleView = (TextView) view.findViewById(2131297441);
                TextView numberView = (TextView) view.findViewById(2131296832);
                itemViewHolder.numberView = numberView;
                // Each row gets its own drawables, so changing one row's background alpha or
                // filter does not touch the others.
                GradientDrawable background = new GradientDrawable();
                // Each colour below keeps the hue of ModelSpec.themeColor and replaces its
                // saturation and value, so rows follow the theme's hue at a fixed strength.
                int themeColor = ModelSpec.themeColor;
                float[] hsv = new float[3];
                Color.colorToHSV(themeColor, hsv);
                // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing the result with 16
                // (UI_MODE_NIGHT_NO) tests for the light theme. Example: a pure red theme colour
                // becomes HSV(0, 0.15, 0.75) in light mode, about RGB(191, 163, 163), and HSV(0,
                // 0.2, 0.5) in dark mode, about RGB(128, 102, 102).
                if ((viewContext.getResources().getConfiguration().uiMode & 48) == 16) {
                    hsv[1] = 0.15f;
                    hsv[2] = 0.75f;
                    backgroundColor = Color.HSVToColor(hsv);
                } else {
                    hsv[1] = 0.2f;
                    hsv[2] = 0.5f;
                    backgroundColor = Color.HSVToColor(hsv);
                }
                // The colour reaches the shape through a SRC_ATOP colour filter rather than as a
                // fill. Corners use a radius of 45 pixels.
                background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
                background.setCornerRadius(45.0f);
                // An alpha of 102 out of 255 draws the row background at 40% opacity.
                background.setAlpha(102);
                GradientDrawable numberBackground = new GradientDrawable();
                int numberThemeColor = ModelSpec.themeColor;
                float[] numberHsv = new float[3];
                Color.colorToHSV(numberThemeColor, numberHsv);
                // The number badge repeats the same light-mode test but uses stronger saturation
                // than the row background, and it keeps full opacity.
                if ((viewContext.getResources().getConfiguration().uiMode & 48) == 16) {
                    numberHsv[1] = 0.35f;
                    numberHsv[2] = 0.45f;
                    color = Color.HSVToColor(numberHsv);
                } else {
                    numberHsv[1] = 0.4f;
                    numberHsv[2] = 0.6f;
                    color = Color.HSVToColor(numberHsv);
                }
                // The badge is tinted the same way as the row, with the same corner radius.
                numberBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                numberBackground.setCornerRadius(45.0f);
                int titleThemeColor = ModelSpec.themeColor;
                float[] titleHsv = new float[3];
                Color.colorToHSV(titleThemeColor, titleHsv);
                // A value of 0.3 gives dark title text in the theme's hue on the light theme. On
                // the dark theme the title is white at alpha 150 of 255, about 59% opacity.
                titleHsv[2] = 0.3f;
                if ((viewContext.getResources().getConfiguration().uiMode & 48) == 16) {
                    color = Color.HSVToColor(titleHsv);
                } else {
                    color = ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
                }
                itemViewHolder.titleView.setTextColor(color);
                // The number text colour comes from one resource in both themes, and only the
                // badge behind it changes.
                numberView.setTextColor(ContextCompat.getColor(viewContext, 2131101041));
                numberView.setBackground(numberBackground);
                view.setBackground(background);
                return itemViewHolder;
            }
            case 1: {
                int titleColor;
                Context context = this.context;
                ViewUtils.getDialogColor(context);
                view = View.inflate(context, 2131493292, null);
                view.setOnClickListener(this);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                // Mode 1 reuses the row layout and view ids of mode 0 but fills a
                // SectionViewHolder instead.
                SectionViewHolder sectionViewHolder = new SectionViewHolder(view);
                Context viewContext = view.getContext();
                sectionViewHolder.title = (TextView) view.findViewById(2131297441);
                TextView numberView = (TextView) view.findViewById(2131296832);
                sectionViewHolder.subtitle = numberView;
                GradientDrawable background = new GradientDrawable();
                // Mode 1 colours are read from ImageDetailFragment's static uiMode and theme
                // fields at creation time, not from this view's configuration. When uiMode is not
                // 16, resource colours are used instead.
                int primaryColor = ImageDetailFragment.uiMode == 16 ? ImageDetailFragment.theme.left : ContextCompat.getColor(viewContext, 2131100003);
                background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
                background.setCornerRadius(45.0f);
                // Same 40% opacity as the mode 0 row background.
                background.setAlpha(102);
                GradientDrawable numberBackground = new GradientDrawable();
                // The badge uses the primary colour passed through ColorUtils.setAlphaComponent with 120 when uiMode
                // equals 16, and the theme's secondary colour otherwise.
                numberBackground.setColorFilter(ImageDetailFragment.uiMode == 16 ? ColorUtils.setAlphaComponent(ImageDetailFragment.theme.left, 120) : ImageDetailFragment.theme.top, PorterDuff.Mode.SRC_ATOP);
                numberBackground.setCornerRadius(45.0f);
                // The title colour follows the same uiMode test as the background.
                TextView titleView = sectionViewHolder.title;
                if (ImageDetailFragment.uiMode == 16) {
                    titleColor = ImageDetailFragment.theme.right;
                } else {
                    titleColor = ContextCompat.getColor(viewContext, 2131100962);
                }
                titleView.setTextColor(titleColor);
                numberView.setTextColor(ContextCompat.getColor(viewContext, 2131101041));
                numberView.setBackground(numberBackground);
                view.setBackground(background);
                return sectionViewHolder;
            }
            default: {
                view = View.inflate(this.context, 2131493128, null);
                // The card layout gets the same full-width, content-height RecyclerView
                // parameters, because it was inflated with a null root as well.
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                // LessonCardHolder receives this adapter along with the view; no listener is
                // registered in this method for mode 2.
                return new LessonCardHolder(this, view);
            }
        }
    }

    /**
     * Handles a click by kind. The view's Integer tag, set during binding, selects the destination
     * and its arguments. Each branch commits a fragment transaction added to the back stack, so
     * Back returns to the list.
     */
    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                // This is the 0-based position from onBindViewHolder. Unboxing throws
                // NullPointerException if the view was never bound.
                int index = (Integer) view.getTag();
                // The adapter's context must be a AppCompatActivity here, or the cast throws ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // This is the row's own name, for example item3, set during binding.
                String transitionName = view.getTransitionName();
                // The row is the shared element, under its own transition name, so the same row
                // cannot be added twice to one transaction.
                transaction.addSharedElement(view, transitionName);
                // Allowing reordering lets the fragment manager optimise this transaction, as
                // shared-element transitions between androidx fragments expect.
                transaction.setReorderingAllowed(true);
                // The back-stack entry has no name, so Back returns from the reader to this list.
                transaction.addToBackStack(null);
                int color = ModelSpec.themeColor;
                String sharedTransitionName = view.getTransitionName();
                Bundle bundle = new Bundle();
                bundle.putInt("color", color);
                // ReaderFragment gets the 1-based row number, so tag 0 becomes index 1.
                bundle.putInt("index", index + 1);
                // Passes the same transition name that was registered as the shared element above.
                bundle.putString("transit", sharedTransitionName);
                Fragment fragment = new ReaderFragment();
                fragment.setArguments(bundle);
                // Mode 0 and mode 2 both replace this same container.
                transaction.replace(2131296548, fragment, null);
                // commit does not run the transaction at once; it schedules it to run later on the
                // main thread.
                transaction.commit();
                return;
            }
            case 1: {
                // This is the 0-based position; number below converts it to 1-based for choosing
                // the array.
                int index = (Integer) view.getTag();
                // ImageDetailFragment.sectionCode chooses one of three families of string-array
                // resources: 1, 2, or any other value. The 1-based row number then chooses the
                // array within that family.
                int sectionCode = ImageDetailFragment.sectionCode;
                int number = index + 1;
                String[] stringArray;
                // Example: with sectionCode 2 and tag 4, number is 5, which selects case 5 of the
                // sectionCode 2 family.
                if (sectionCode != 1) {
                    if (sectionCode != 2) {
                        // This is the family for any sectionCode other than 1 and 2. Numbers 1 to
                        // 18 each have their own array, and every other number, including those
                        // above 18 and below 1, loads the array in the default branch.
                        switch (number) {
                            case 1:
                                stringArray = context.getResources().getStringArray(2130904193);
                                break;
                            case 2:
                                stringArray = context.getResources().getStringArray(2130904194);
                                break;
                            case 3:
                                stringArray = context.getResources().getStringArray(2130904195);
                                break;
                            case 4:
                                stringArray = context.getResources().getStringArray(2130904196);
                                break;
                            case 5:
                                stringArray = context.getResources().getStringArray(2130904197);
                                break;
                            case 6:
                                stringArray = context.getResources().getStringArray(2130904198);
                                break;
                            case 7:
                                stringArray = context.getResources().getStringArray(2130904199);
                                break;
                            case 8:
                                stringArray = context.getResources().getStringArray(2130904200);
                                break;
                            case 9:
                                stringArray = context.getResources().getStringArray(2130904201);
                                break;
                            case 10:
                                stringArray = context.getResources().getStringArray(2130904202);
                                break;
                            case 11:
                                stringArray = context.getResources().getStringArray(2130904203);
                                break;
                            case 12:
                                stringArray = context.getResources().getStringArray(2130904204);
                                break;
                            case 13:
                                stringArray = context.getResources().getStringArray(2130904205);
                                break;
                            case 14:
                                stringArray = context.getResources().getStringArray(2130904206);
                                break;
                            case 15:
                                stringArray = context.getResources().getStringArray(2130904207);
                                break;
                            case 16:
                                stringArray = context.getResources().getStringArray(2130904208);
                                break;
                            case 17:
                                stringArray = context.getResources().getStringArray(2130904209);
                                break;
                            case 18:
                                stringArray = context.getResources().getStringArray(2130904210);
                                break;
                            default:
                                stringArray = context.getResources().getStringArray(2130904211);
                                break;
                        }
                    } else {
                        // This is the family for sectionCode 2. Numbers 1 to 13 each have their
                        // own array, and the default branch covers every other number.
                        switch (number) {
                            case 1:
                                stringArray = context.getResources().getStringArray(2130903398);
                                break;
                            case 2:
                                stringArray = context.getResources().getStringArray(2130903399);
                                break;
                            case 3:
                                stringArray = context.getResources().getStringArray(2130903400);
                                break;
                            case 4:
                                stringArray = context.getResources().getStringArray(2130903401);
                                break;
                            case 5:
                                stringArray = context.getResources().getStringArray(2130903402);
                                break;
                            case 6:
                                stringArray = context.getResources().getStringArray(2130903403);
                                break;
                            case 7:
                                stringArray = context.getResources().getStringArray(2130903404);
                                break;
                            case 8:
                                stringArray = context.getResources().getStringArray(2130903405);
                                break;
                            case 9:
                                stringArray = context.getResources().getStringArray(2130903406);
                                break;
                            case 10:
                                stringArray = context.getResources().getStringArray(2130903407);
                                break;
                            case 11:
                                stringArray = context.getResources().getStringArray(2130903408);
                                break;
                            case 12:
                                stringArray = context.getResources().getStringArray(2130903409);
                                break;
                            case 13:
                                stringArray = context.getResources().getStringArray(2130903410);
                                break;
                            default:
                                stringArray = context.getResources().getStringArray(2130903411);
                                break;
                        }
                    }
                } else {
                    // This is the family for sectionCode 1. Numbers 1 to 61 each have their own
                    // array, and the default branch covers every other number.
                    switch (number) {
                        case 1:
                            stringArray = context.getResources().getStringArray(2130903413);
                            break;
                        case 2:
                            stringArray = context.getResources().getStringArray(2130903414);
                            break;
                        case 3:
                            stringArray = context.getResources().getStringArray(2130903415);
                            break;
                        case 4:
                            stringArray = context.getResources().getStringArray(2130903416);
                            break;
                        case 5:
                            stringArray = context.getResources().getStringArray(2130903417);
                            break;
                        case 6:
                            stringArray = context.getResources().getStringArray(2130903418);
                            break;
                        case 7:
                            stringArray = context.getResources().getStringArray(2130903419);
                            break;
                        case 8:
                            stringArray = context.getResources().getStringArray(2130903420);
                            break;
                        case 9:
                            stringArray = context.getResources().getStringArray(2130903421);
                            break;
                        case 10:
                            stringArray = context.getResources().getStringArray(2130903422);
                            break;
                        case 11:
                            stringArray = context.getResources().getStringArray(2130903423);
                            break;
                        case 12:
                            stringArray = context.getResources().getStringArray(2130903424);
                            break;
                        case 13:
                            stringArray = context.getResources().getStringArray(2130903425);
                            break;
                        case 14:
                            stringArray = context.getResources().getStringArray(2130903426);
                            break;
                        case 15:
                            stringArray = context.getResources().getStringArray(2130903427);
                            break;
                        case 16:
                            stringArray = context.getResources().getStringArray(2130903428);
                            break;
                        case 17:
                            stringArray = context.getResources().getStringArray(2130903429);
                            break;
                        case 18:
                            stringArray = context.getResources().getStringArray(2130903430);
                            break;
                        case 19:
                            stringArray = context.getResources().getStringArray(2130903431);
                            break;
                        case 20:
                            stringArray = context.getResources().getStringArray(2130903432);
                            break;
                        case 21:
                            stringArray = context.getResources().getStringArray(2130903433);
                            break;
                        case 22:
                            stringArray = context.getResources().getStringArray(2130903434);
                            break;
                        case 23:
                            stringArray = context.getResources().getStringArray(2130903435);
                            break;
                        case 24:
                            stringArray = context.getResources().getStringArray(2130903436);
                            break;
                        case 25:
                            stringArray = context.getResources().getStringArray(2130903437);
                            break;
                        case 26:
                            stringArray = context.getResources().getStringArray(2130903438);
                            break;
                        case 27:
                            stringArray = context.getResources().getStringArray(2130903439);
                            break;
                        case 28:
                            stringArray = context.getResources().getStringArray(2130903440);
                            break;
                        case 29:
                            stringArray = context.getResources().getStringArray(2130903441);
                            break;
                        case 30:
                            stringArray = context.getResources().getStringArray(2130903442);
                            break;
                        case 31:
                            stringArray = context.getResources().getStringArray(2130903443);
                            break;
                        case 32:
                            stringArray = context.getResources().getStringArray(2130903444);
                            break;
                        case 33:
                            stringArray = context.getResources().getStringArray(2130903445);
                            break;
                        case 34:
                            stringArray = context.getResources().getStringArray(2130903446);
                            break;
                        case 35:
                            stringArray = context.getResources().getStringArray(2130903447);
                            break;
                        case 36:
                            stringArray = context.getResources().getStringArray(2130903448);
                            break;
                        case 37:
                            stringArray = context.getResources().getStringArray(2130903449);
                            break;
                        case 38:
                            stringArray = context.getResources().getStringArray(2130903450);
                            break;
                        case 39:
                            stringArray = context.getResources().getStringArray(2130903451);
                            break;
                        case 40:
                            stringArray = context.getResources().getStringArray(2130903452);
                            break;
                        case 41:
                            stringArray = context.getResources().getStringArray(2130903453);
                            break;
                        case 42:
                            stringArray = context.getResources().getStringArray(2130903454);
                            break;
                        case 43:
                            stringArray = context.getResources().getStringArray(2130903455);
                            break;
                        case 44:
                            stringArray = context.getResources().getStringArray(2130903456);
                            break;
                        case 45:
                            stringArray = context.getResources().getStringArray(2130903457);
                            break;
                        case 46:
                            stringArray = context.getResources().getStringArray(2130903458);
                            break;
                        case 47:
                            stringArray = context.getResources().getStringArray(2130903459);
                            break;
                        case 48:
                            stringArray = context.getResources().getStringArray(2130903460);
                            break;
                        case 49:
                            stringArray = context.getResources().getStringArray(2130903461);
                            break;
                        case 50:
                            stringArray = context.getResources().getStringArray(2130903462);
                            break;
                        case 51:
                            stringArray = context.getResources().getStringArray(2130903463);
                            break;
                        case 52:
                            stringArray = context.getResources().getStringArray(2130903464);
                            break;
                        case 53:
                            stringArray = context.getResources().getStringArray(2130903465);
                            break;
                        case 54:
                            stringArray = context.getResources().getStringArray(2130903466);
                            break;
                        case 55:
                            stringArray = context.getResources().getStringArray(2130903467);
                            break;
                        case 56:
                            stringArray = context.getResources().getStringArray(2130903468);
                            break;
                        case 57:
                            stringArray = context.getResources().getStringArray(2130903469);
                            break;
                        case 58:
                            stringArray = context.getResources().getStringArray(2130903470);
                            break;
                        case 59:
                            stringArray = context.getResources().getStringArray(2130903471);
                            break;
                        case 60:
                            stringArray = context.getResources().getStringArray(2130903472);
                            break;
                        case 61:
                            stringArray = context.getResources().getStringArray(2130903473);
                            break;
                        default:
                            stringArray = context.getResources().getStringArray(2130903474);
                            break;
                    }
                }
                // The FragmentActivity given to the mode 1 constructor must also be an
                // AppCompatActivity, or this cast throws ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The header is the clicked row's own title, read with the 0-based index, while
                // the content array was chosen with the 1-based number.
                String header = ((String[]) data)[index];
                // The image colour is read from the static field at click time, so it reflects
                // that field's current value.
                int imageColor = ImageDetailFragment.imageColor;
                Bundle bundle = new Bundle();
                bundle.putString("header", header);
                bundle.putInt("imageColor", imageColor);
                bundle.putStringArray("content", stringArray);
                Fragment contentFragment = new ContentFragment();
                contentFragment.setArguments(bundle);
                // Mode 1 replaces a different container from modes 0 and 2, and it names its
                // back-stack entry content, so a caller can pop back to it by that name.
                transaction.replace(2131296375, contentFragment, null);
                transaction.addToBackStack("content");
                transaction.commit();
                return;
            }
            default: {
                // Mode 2 tags hold a category code set during binding, not a position.
                int category = (Integer) view.getTag();
                // Every card click is logged at error level together with its code.
                Log.e(Lesson.logTag, "onClick: category == " + category);
                // Only the seven known codes are passed to CategoryFragment.sharedViewModel.k. Any
                // other code skips that call, but LessonFragment below still opens.
                if (category != 2340) {
                    if (category != 2420) {
                        if (category != 2560) {
                            if (category != 2780) {
                                if (category != 2910) {
                                    if (category != 3120) {
                                        if (category == 3560) {
                                            CategoryFragment.sharedViewModel.k(3560);
                                        }
                                    } else {
                                        CategoryFragment.sharedViewModel.k(3120);
                                    }
                                } else {
                                    CategoryFragment.sharedViewModel.k(2910);
                                }
                            } else {
                                CategoryFragment.sharedViewModel.k(2780);
                            }
                        } else {
                            CategoryFragment.sharedViewModel.k(2560);
                        }
                    } else {
                        CategoryFragment.sharedViewModel.k(2420);
                    }
                } else {
                    CategoryFragment.sharedViewModel.k(2340);
                }
                // Uses the host activity of the CategoryFragment held in data, so unlike modes 0
                // and 1, the adapter's context need not be an activity.
                FragmentManager fragmentManager = ((CategoryFragment) data).hostActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Uses the same container as the mode 0 reader, and a new LessonFragment is
                // created on each click.
                transaction.replace(2131296548, new LessonFragment(), null);
                // The back-stack entry has no name, so Back returns to the category cards.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
        }
    }

    /**
     * Mode 1 constructor. The array is stored without copying, so later changes to its entries
     * show on the next bind, while the row count follows its length.
     */
    public LessonMenuAdapter(FragmentActivity context, String[] data) {
        this.kind = 1;
        this.data = data;
        this.context = context;
    }

    /**
     * Mode 2 constructor. It keeps the fragment as data; the row count is fixed at 7 and not taken
     * from the fragment.
     */
    public LessonMenuAdapter(CategoryFragment fragment, Context context) {
        this.kind = 2;
        this.data = fragment;
        this.context = context;
    }
}
