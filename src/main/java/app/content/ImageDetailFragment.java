package app.content;

import com.google.android.material.transition.MaterialSharedAxis;
import F6.SpacingItemDecoration;
import F6.ViewDimensions;

import MaterialSharedAxis;

import I6.TransitionAlphaListener;

import V2.FragmentPurchaseBinding;

import H6.LessonMenuAdapter;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
import com.myApp.mazala.kuakiroho.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The static fields are overwritten by each new instance, so only the latest fragment's values
 * survive.
 */
public class ImageDetailFragment extends Fragment {
    public static int uiMode;
    public static int sectionCode;
    public static int imageColor;
    public static ViewDimensions theme;
    public String header;
    public String imagePath;
    public FragmentActivity activity;
    public FragmentPurchaseBinding binding;

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        a0(new n_2(0, true));
        f0(new n_2(0, false));
        b0(new n_2(0, true));
        d0(new n_2(0, false));
        uiMode = s().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (m() != null) {
            activity = m();
        }
        if (this.s != null) {
            sectionCode = this.s.getInt("sectionCode");
            imagePath = this.s.getString("imagePath");
            imageColor = this.s.getInt("imageColor");
            header = this.s.getString("header");
        }
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchaseBinding.inflate(inflater, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);

        // activity is set in E only when m() was non-null, so this lookup depends on that having
        // happened.
        String[] sections = f_2.h(activity, sectionCode);
        LessonMenuAdapter lessonMenuAdapter = new LessonMenuAdapter(activity, sections);
        binding.recyclerView.setAdapter(lessonMenuAdapter);

        int dividerHeightBig = (int) (15 * ViewUtils.getDensity(activity));
        int dividerHeightSmall = (int) (10 * ViewUtils.getDensity(activity));

        theme = ViewUtils.themeFor(imageColor);

        binding.headerText.setText(header);
        // The overlay copy of the header starts fully transparent. Whether it shows later depends
        // on the listener added in Q.
        binding.headerOverlay.setAlpha(0f);
        binding.headerOverlay.setText(header);
        binding.container.setBackgroundColor(theme.right);
        binding.caption.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.left
                : theme.width);
        binding.recyclerView.setBackgroundColor(uiMode == Configuration.UI_MODE_NIGHT_NO
                ? theme.bottom
                : ContextCompat.getColor(activity, R.color.background));

        // imagePath may be a numeric resource ID or a string path. parseInt throws
        // NumberFormatException for non-numeric or null input, and the catch then loads the value
        // as a string.
        try {
            b_2.g(this)
                    .s(Integer.parseInt(imagePath))
                    .N(d2.b_2.b(250))
                    .D(binding.image);
        } catch (Exception ex) {
            b_2.g(this)
                    .t(imagePath)
                    .N(d2.b_2.b(250))
                    .D(binding.image);
        }

        // The small spacing comes first and the big one second.
        SpacingItemDecoration dividerItemDecoration = new SpacingItemDecoration(dividerHeightSmall, dividerHeightBig);
        binding.recyclerView.i(dividerItemDecoration);

        binding.recyclerView.setLayoutManager(layoutManager);


        return binding.getRoot();
    }

    @Override
    public void Q(View view, Bundle savedInstanceState) {
        // Mode 1 sets this screen apart from PromiseFragment, which passes 2.
        binding.motionLayout.addTransitionListener(new TransitionAlphaListener(1, this));

    }
}
