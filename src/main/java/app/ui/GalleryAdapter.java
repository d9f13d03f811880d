/*
 * RecyclerView adapter with two modes fixed by the constructor. Mode 0 shows image cells whose
 * height is a third of the screen width; Glide loads each item's Uri into its cell, and each cell
 * gets a per-position transition name. Mode 1 shows a lesson list parsed from one delimited
 * string, with an extra header row at position 0 that carries a note and a themed background. The
 * rows below the header take their colours from the fragment's view model and their text styling
 * from the int array.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.WeakHashMap;

import app.lesson.LessonUtils;
import app.lesson2.DualTextHolder;
import app.lesson2.LessonListFragment;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.color.MaterialColors;
import com.myApp.mazala.kuakiroho.R;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the image grid, set by the no-argument constructor, and 1 for the lesson list; every
     * override switches on it.
     */
    public final int mode;

    public ArrayList items;
    /**
     * Mode 0 reads this as the Fragment for Glide, mode 1 as the int array passed to
     * LessonUtils.buildStyledText.
     */
    public Object extra;
    public Context context;
    public Object lessonSource;

    /**
     * Leaves items, extra and context null, so they must be assigned before the adapter is
     * attached, or getItemCount throws NullPointerException.
     */
    public GalleryAdapter() {
        this.mode = 0;
    }

    public GalleryAdapter(LessonListFragment fragment, Context context, String str, int[] iArr) {
        this.mode = 1;
        this.lessonSource = fragment;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // String.split drops trailing empty pieces: "a@@@b@@@" yields [a, b], giving two rows plus
        // the header. An empty string yields one empty item.
        arrayList.addAll(Arrays.asList(str.split("@@@")));
        this.extra = iArr;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                // One more than the items, for the header row at position 0, so three items show
                // as four rows.
                return this.items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 1:
                // Position 0 is reported as view type 10, which onCreateViewHolder turns into the
                // header.
                return position == 0 ? 10 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (mode) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) baseViewHolder;
                ImageView imageView = imageHolder.image;
                // Transition names are unique per position, such as imageToLaunch4 for the fifth
                // cell, so a shared-element transition can find the matching view.
                StringBuilder v = new StringBuilder("imageToLaunch");
                v.append(position);
                String sb = v.toString();
                ViewCompat.setTransitionName(imageView, sb);
                // In mode 0 extra must be a Fragment, and each item must be a HashMap whose "uri"
                // entry is a Uri.
                Glide.with((Fragment) this.extra).load((Uri) ((HashMap) this.items.get(position)).get("uri")).transition(DrawableTransitionOptions.withCrossFade(300)).into(imageHolder.image);
                return;
            default:
                // Shift past the header: position 1 binds item 0 and shows "1" as its subtitle.
                int i = position - 1;

                // The header holder is not a DualTextHolder, so position 0 binds nothing.
                if (baseViewHolder instanceof DualTextHolder) {
                    DualTextHolder holder = (DualTextHolder) baseViewHolder;

                    String s = String.valueOf(position);
                    holder.subtitle.setText(s);

                    TextView titleTv = holder.title;
                    String str = (String) this.items.get(i);
                    int[] iArr = (int[]) this.extra;
                    CharSequence txt = LessonUtils.buildStyledText(context, str, iArr);
                    titleTv.setText(txt);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0:
                // In mode 0 context must be a FragmentActivity.
                FragmentActivity activity = (FragmentActivity) this.context;

                View inflate = View.inflate(activity, R.layout.album_item, null);
                // -1 is MATCH_PARENT for the width. The height is a third of the screen width, 360
                // px on a 1080 px wide display, with 5 px margins on every side.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ViewUtils.getDisplayMetrics2(activity).widthPixels / 3);
                params.setMargins(5, 5, 5, 5);
                inflate.setLayoutParams(params);
                return new ImageHolder(this, inflate);
            default:
                Context context = this.context;
                ViewUtils.getDensity(context);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                // In mode 1 lessonSource must be the LessonListFragment whose view model supplies
                // every colour below.
                LessonListFragment lessonListFragment = (LessonListFragment) this.lessonSource;

                RecyclerView.ViewHolder dualTextHolder;

                if (viewType == 10) {
                    View view = View.inflate(context, R.layout.scrollview, null);
                    view.setLayoutParams(layoutParams);
                    dualTextHolder = new SpacerViewHolder(view);

                    // The header's note text is fixed here rather than taken from items.
                    TextView txt = (TextView) view.findViewById(R.id.note);
                    String note = "Soma mapendekezo haya ya mambo ya kufanya kila siku. Chagua yale ambayo yanaendana na umri na uwezo wa mtoto wako na uyarudie mara kwa mara";
                    txt.setText(note);

                    // The view model returns a theme attribute, which MaterialColors resolves
                    // against this context. The string labels the error raised if the attribute
                    // cannot be resolved.
                    int color = MaterialColors.getColor(context, lessonListFragment.viewModel.backgroundColorAttr(context), "GalleryAdapter");
                    view.setBackgroundColor(color);

                } else {
                    View view2 = View.inflate(context, R.layout.lesson_item, null);
                    view2.setLayoutParams(layoutParams);
                    dualTextHolder = new DualTextHolder(view2);

                    TextView title = (TextView) view2.findViewById(R.id.title);
                    ((DualTextHolder) dualTextHolder).title = title;

                    TextView description = (TextView) view2.findViewById(R.id.description);
                    ((DualTextHolder) dualTextHolder).subtitle = description;

                    ViewGroup relativeLayout = (ViewGroup) view2.findViewById(R.id.malaika1);

                    // The card and the badge behind the description are both 45 px rounded
                    // rectangles, each tinted by a SRC_ATOP color filter with a colour from the
                    // view model.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int j = lessonListFragment.viewModel.cardColor(context);
                    gradientDrawable.setColorFilter(j, PorterDuff.Mode.SRC_ATOP);
                    gradientDrawable.setCornerRadius(45.0f);

                    GradientDrawable subH = new GradientDrawable();
                    subH.setColorFilter(lessonListFragment.viewModel.badgeColor(context), PorterDuff.Mode.SRC_ATOP);
                    subH.setCornerRadius(45.0f);

                    // LinkMovementMethod lets links in the styled title text respond to taps.
                    title.setMovementMethod(new LinkMovementMethod());
                    title.setTextColor(lessonListFragment.viewModel.textColor(context));

                    description.setTextColor(ContextCompat.getColor(context, R.color.color_playwhite));
                    description.setBackground(subH);

                    relativeLayout.setBackground(gradientDrawable);
                }
                return dualTextHolder;
        }
    }
}
