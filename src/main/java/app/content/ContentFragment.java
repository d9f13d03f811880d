/*
 * Shows one content screen with a coloured header, caption, progress bar and list, all themed from
 * a single colour passed in the arguments. onCreate sets shared-axis transitions, records the
 * night-mode bits and reads the arguments. onCreateView then checks the inflated layout, builds
 * the binding, colours each view and posts LessonToastRunnable to the list, so the remaining setup
 * runs on a later pass of the UI thread. The static uiMode, theme and sections are shared with
 * SectionListAdapter, whose view-type 0 rows read them, so onCreateView must have run before those
 * rows are created.
 */
package app.content;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.transition.MaterialSharedAxis;
import app.ui.ViewDimensions;


import app.lesson.ui.LessonToastRunnable;


import databinding.ContentSectionsBinding;


import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.promises.PromisesActivity;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ContentFragment extends Fragment {
    /**
     * Holds only the night-mode bits of the configuration; it is static, so the most recently
     * created instance decides the value SectionListAdapter sees.
     */
    public static int uiMode;
    /**
     * Raw list that SectionListAdapter reads by position and casts to ChapterData; onCreateView
     * replaces it with a new empty list, dropping any earlier entries.
     */
    public static ArrayList sections;
    public String[] contents;
    public int imageColor;
    public String header;
    public static ViewDimensions theme;
    public FragmentActivity activity;
    public ContentSectionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(0, true));
        setExitTransition(new MaterialSharedAxis(0, false));
        setReenterTransition(new MaterialSharedAxis(0, true));
        setReturnTransition(new MaterialSharedAxis(0, false));
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        PromisesActivity.touchLocked = true;
        if (getActivity() != null) {
            activity = getActivity();
        }
        // Without arguments, contents and header stay null and imageColor stays 0, and that 0 is
        // what createColorPalette receives.
        if (getArguments() != null) {
            contents = getArguments().getStringArray("content");
            imageColor = getArguments().getInt("imageColor");
            header = getArguments().getString("header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131493291, container, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int id = 2131296588;
        TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131296588);
        if (caption != null) {
            id = 2131296728;
            // Only caption, progress, recyclerView and headerText go into the binding; the three
            // views looked up in between must exist but are not kept.
            if (ViewBindings.findChildViewById(view, 2131296728) != null) {
                id = 2131296729;
                if (ViewBindings.findChildViewById(view, 2131296729) != null) {
                    id = 2131296911;
                    if (ViewBindings.findChildViewById(view, 2131296911) != null) {
                        id = 2131296922;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131296922);
                        if (progress != null) {
                            id = 2131297245;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297245);
                            if (recyclerView != null) {
                                id = 2131297498;
                                TextView headerText = (TextView) ViewBindings.findChildViewById(view, 2131297498);
                                if (headerText != null) {
                                    binding = new ContentSectionsBinding((ConstraintLayout) view, caption, progress, recyclerView, headerText);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                    sections = new ArrayList<>();
                                    // Divider sizes are 15 and 10 density units converted to
                                    // pixels and truncated by the cast, e.g. density 2.75 gives 41
                                    // and 27.
                                    int dividerHeightBig = (int) (15 * ViewUtils.getDensity(activity));
                                    int dividerHeightSmall = (int) (10 * ViewUtils.getDensity(activity));

                                    // Stored in the static theme because SectionListAdapter reads
                                    // the same palette. The header takes right; in
                                    // UI_MODE_NIGHT_NO the list takes bottom and the caption left,
                                    // while any other mode, including undefined, uses the app
                                    // background colour and width. The progress bar is then shown
                                    // and tinted with left.
                                    theme = ViewUtils.createColorPalette(imageColor);

                                    ((ConstraintLayout) binding.root).setTransitionGroup(true);

                                    ((TextView) binding.headerText).setText(header);
                                    ((TextView) binding.headerText).setBackgroundColor(theme.right);
                                    ((RecyclerView) binding.recyclerView).setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                                            ? theme.bottom
                                            : ContextCompat.getColor(activity, R.color.background));
                                    ((TextView) binding.caption).setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                                            ? theme.left
                                            : theme.width);
                                    ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
                                    ((ProgressBar) binding.progress).getIndeterminateDrawable().setColorFilter(theme.left, PorterDuff.Mode.SRC_ATOP);
                                    ((RecyclerView) binding.recyclerView).post(new LessonToastRunnable(this, dividerHeightSmall, dividerHeightBig, layoutManager));

                                    return (ConstraintLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with id holding the last ID assigned; e.g. if caption
        // exists but the second lookup fails, id holds the second ID and its resource name goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
