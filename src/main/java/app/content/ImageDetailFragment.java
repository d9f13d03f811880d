/*
 * Shows a header image above a themed menu of section titles. onCreate sets shared-axis
 * transitions and reads the section code, image path, colour and header from the arguments, mostly
 * into static fields. onCreateView picks the string array, builds the LessonMenuAdapter, colours
 * the views from a palette, loads the image through Glide, and sets spacing and layout on the
 * list. onViewCreated then registers a TransitionAlphaListener on the motion layout.
 */
package app.content;

import com.google.android.material.transition.MaterialSharedAxis;
import app.ui.SpacingItemDecoration;
import app.ui.ViewDimensions;


import app.lesson.ui.TransitionAlphaListener;

import databinding.FragmentPurchaseBinding;

import app.ui2.LessonMenuAdapter;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.myApp.mazala.kuakiroho.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ImageDetailFragment extends Fragment {
    /**
     * These four fields are static, so the values from the most recently created instance are
     * shared by every instance.
     */
    public static int uiMode;
    public static int sectionCode;
    public static int imageColor;
    public static ViewDimensions theme;
    public String header;
    public String imagePath;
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
        if (getActivity() != null) {
            activity = getActivity();
        }
        // With no arguments, the previous static sectionCode and imageColor are kept, while header
        // and imagePath stay null.
        if (getArguments() != null) {
            sectionCode = getArguments().getInt("sectionCode");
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

        // activity is set in E only when getActivity() was non-null, so this lookup depends on that having
        // happened.
        String[] sections = activity.getResources().getStringArray(sectionCode == 1 ? R.array.promise_sections_1 : sectionCode == 2 ? R.array.promise_sections_2 : R.array.promise_sections_3);
        // In the line above, sectionCode 1 and 2 select their own arrays; any other value,
        // including 0, falls through to promise_sections_3.
        LessonMenuAdapter lessonMenuAdapter = new LessonMenuAdapter(activity, sections);
        binding.recyclerView.setAdapter(lessonMenuAdapter);

        // Spacing in pixels is 15 and 10 density units, truncated, e.g. density 1.5 gives 22 and
        // 15.
        int dividerHeightBig = (int) (15 * ViewUtils.getDensity(activity));
        int dividerHeightSmall = (int) (10 * ViewUtils.getDensity(activity));

        theme = ViewUtils.createColorPalette(imageColor);

        binding.headerText.setText(header);
        // The overlay carries the same header text but starts fully transparent.
        binding.headerOverlay.setAlpha(0f);
        binding.headerOverlay.setText(header);
        binding.container.setBackgroundColor(theme.right);
        // Any mode other than UI_MODE_NIGHT_NO takes the night colours for both the caption and
        // the list.
        binding.caption.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.left
                : theme.width);
        binding.recyclerView.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.bottom
                : ContextCompat.getColor(activity, R.color.background));

        // If imagePath parses as an int it is loaded as a resource ID. Otherwise parseInt throws
        // NumberFormatException, including for a null path, and the catch loads the raw string
        // instead. Both paths cross-fade over 250 ms.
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

        SpacingItemDecoration dividerItemDecoration = new SpacingItemDecoration(dividerHeightSmall, dividerHeightBig);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        binding.recyclerView.setLayoutManager(layoutManager);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is given 1 here, while PromiseFragment passes 2 to the same listener type.
        binding.motionLayout.addTransitionListener(new TransitionAlphaListener(1, this));

    }
}
