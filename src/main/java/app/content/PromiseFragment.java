/*
 * Shows a header image over a list of verse sets that is filled in the background. onCreate sets
 * transitions, sets PromisesActivity.touchLocked, and reads code, image path, colour and header.
 * onCreateView picks the verse-name array, resets the static contentList, themes the views, loads
 * the image with Glide, and starts a ContentLoader thread that fills contentList and then
 * continues on the UI thread. The static contentList, uiMode and theme are read by
 * SectionListAdapter for every view type other than 0.
 */
package app.content;

import com.google.android.material.transition.MaterialSharedAxis;
import app.ui.ViewDimensions;


import app.lesson.ui.TransitionAlphaListener;

import databinding.FragmentPurchaseBinding;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.promises.PromisesActivity;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public class PromiseFragment extends Fragment {
    /**
     * Filled by ContentLoader off the UI thread, with one ChapterData per verse-set name in array
     * order; SectionListAdapter reads entries by position.
     */
    public static ArrayList contentList;
    public static int uiMode;
    public String header;
    public static ViewDimensions theme;
    public String imagePath;

    public int code, imageColor;
    public FragmentActivity activity;
    public FragmentPurchaseBinding binding;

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
        if (getArguments() != null) {
            code = getArguments().getInt("code");
            imagePath = getArguments().getString("imagePath");
            imageColor = getArguments().getInt("imageColor");
            header = getArguments().getString("header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchaseBinding.inflate(inflater, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        // code 4 selects promise_verses_4; every other value, including the default 0, selects
        // promise_verses_5.
        String[] contents = activity.getResources().getStringArray(code == 4 ? R.array.promise_verses_4 : R.array.promise_verses_5);
        // Must be replaced before the loader thread starts, because ContentLoader appends to
        // whatever list this field holds when it runs.
        contentList = new ArrayList<>();
        // These are 15 and 10 density units in pixels, truncated, e.g. density 3 gives 45 and 30.
        int dividerHeightBig = (int) (15 * ViewUtils.getDensity(activity));
        int dividerHeightSmall = (int) (10 * ViewUtils.getDensity(activity));

        theme = ViewUtils.createColorPalette(imageColor);
        
        binding.headerText.setText(header);
        binding.headerOverlay.setAlpha(0f);
        binding.headerOverlay.setText(header);
        binding.container.setBackgroundColor(theme.right);
        binding.caption.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.left
                : theme.width);
        binding.recyclerView.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.bottom
                : ContextCompat.getColor(activity, R.color.background));
        
        // The bar is shown before the loader starts and is tinted with the palette's left colour.
        binding.progress.setVisibility(View.VISIBLE);
        binding.progress.getIndeterminateDrawable().setColorFilter(theme.left, PorterDuff.Mode.SRC_ATOP);
       
        // A numeric imagePath loads as a resource ID; any other string, or null, makes parseInt
        // throw, and the catch then loads the raw path. Both use a 250 ms cross-fade.
        try {
            Glide.with(this)
                    .load(Integer.valueOf(Integer.parseInt(imagePath)))
                    .transition(DrawableTransitionOptions.withCrossFade(250))
                    .into(binding.image);
        } catch (Exception ex) {
            Glide.with(this)
                    .load(imagePath)
                    .transition(DrawableTransitionOptions.withCrossFade(250))
                    .into(binding.image);
        }

        // The loader gets the verse names, both spacings and the layout manager; returning the
        // root does not wait for it to finish.
        ContentLoader contentLoader = new ContentLoader(this, contents, dividerHeightSmall, dividerHeightBig, layoutManager);
        new Thread(contentLoader).start();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.motionLayout.addTransitionListener(new TransitionAlphaListener(2, this));

    }

}
