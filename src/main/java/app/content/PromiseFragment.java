package app.content;

import com.google.android.material.transition.MaterialSharedAxis;
import F6.ViewDimensions;

import MaterialSharedAxis;

import I6.TransitionAlphaListener;

import V2.FragmentPurchaseBinding;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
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

/**
 * The static contentList is read by SectionListAdapter's default view type, by position. Every new
 * instance overwrites the static fields.
 */
public class PromiseFragment extends Fragment {
    public static ArrayList contentList;
    public static int uiMode;
    public String header;
    public static ViewDimensions theme;
    public String imagePath;

    public int code, imageColor;
    public FragmentActivity activity;
    public FragmentPurchaseBinding binding;

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        a0(new n_2(0, true));
        f0(new n_2(0, false));
        b0(new n_2(0, true));
        d0(new n_2(0, false));
        // Only the night-mode bits are kept, so an undefined mode falls into the non-day branches
        // below.
        uiMode = s().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        PromisesActivity.touchLocked = true;
        if (m() != null) {
            activity = m();
        }
        if (this.s != null) {
            code = this.s.getInt("code");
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

        String[] contents = f_2.h(activity, code);
        // A fresh list is created before the loader starts, so the loader appends only this
        // fragment's sets, in contents order.
        contentList = new ArrayList<>();
        int dividerHeightBig = (int) (15 * ViewUtils.getDensity(activity));
        int dividerHeightSmall = (int) (10 * ViewUtils.getDensity(activity));

        theme = ViewUtils.themeFor(imageColor);
        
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
        
        // The progress bar is shown now because content arrives later from the background loader.
        binding.progress.setVisibility(View.VISIBLE);
        binding.progress.getIndeterminateDrawable().setColorFilter(theme.left, PorterDuff.Mode.SRC_ATOP);
       
        // A numeric imagePath loads as a resource ID. Anything else, including null, falls through
        // to the string load.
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

        // The small spacing maps to spacingSmall and the big one to spacingLarge, matching the
        // constructor order.
        ContentLoader contentLoader = new ContentLoader(this, contents, dividerHeightSmall, dividerHeightBig, layoutManager);
        // Loading runs on its own thread, so this method returns the view before any content
        // exists.
        new Thread(contentLoader).start();
        return binding.getRoot();
    }

    @Override
    public void Q(View view, Bundle savedInstanceState) {
        // Mode 2 sets this screen apart from ImageDetailFragment, which passes 1.
        binding.motionLayout.addTransitionListener(new TransitionAlphaListener(2, this));

    }

}
