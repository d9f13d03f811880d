/*
 * Shows one quarter's cover screen. newInstance packs category, color, quarter index and year into
 * the arguments; onCreate reads them back and keeps the host activity; onCreateView builds the
 * view from them. Background and text colors derive from the passed color. The cover image loads
 * from a file when a usable one exists; otherwise the image view is hidden and top padding is
 * added instead.
 */
package app.lesson3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.motionTextView;

import java.io.File;
import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.lesson.LessonUtils;
import app.ui.ActionClickListener3;
import app.ui.LayoutHeightListener;
import app.util.ViewUtils;

public class QuarterFragment extends Fragment {

    public AppCompatActivity host;
    public int category, color;
    public int quarterYear;
    public int quarterIndex;

    /**
     * Keeps the hue of color but fixes saturation and brightness: pale in light mode, near black
     * otherwise. Only UI_MODE_NIGHT_NO counts as light, so an undefined night mode takes the dark
     * branch.
     */
    public static int themeAdjustedColor(Context context, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        int nightModeFlags = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isLightTheme = (nightModeFlags == Configuration.UI_MODE_NIGHT_NO);

        if (isLightTheme) {
            hsv[1] = 0.10f;
            hsv[2] = 0.95f;
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.05f;
        }
        return Color.HSVToColor(hsv);
    }

    public static QuarterFragment newInstance(int category, int color, int quarterIndex,
                                              int quarterYear) {
        Bundle args = new Bundle();
        args.putInt("quarterIndex", quarterIndex);
        args.putInt("quarterYear", quarterYear);
        args.putInt("category", category);
        args.putInt("color", color);

        QuarterFragment fragment = new QuarterFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no activity or no arguments, host stays null and the four ints keep their
        // default 0; onCreateView dereferences host and uses those values.
        if (getActivity() != null)
            host = (AppCompatActivity) getActivity();
        if (getArguments() != null) {
            quarterYear = getArguments().getInt("quarterYear");
            quarterIndex = getArguments().getInt("quarterIndex");
            category = getArguments().getInt("category");
            color = getArguments().getInt("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_quarter_fragment, container, false);
        String quarterTitle = LessonUtils.getQuarterTitle(host, category, quarterIndex, quarterYear);
        TextView mTitleTv = view.findViewById(R.id.title);
        ImageView mImageView = view.findViewById(R.id.lesson_image_view);
        ImageView mCloseActivity = view.findViewById(R.id.close_activity);
        motionTextView motionTextView = view.findViewById(R.id.motion_text_view);
        TextView noOfWeek = view.findViewById(R.id.weekNo);

        // quarterIndex must lie in 1..weekNos.length: 2 reads weekNos[1], while the default 0
        // would throw ArrayIndexOutOfBoundsException.
        String[] weekNos = host.getResources().getStringArray(R.array.quarter_sunday_nos);

        // quarterIndex is 1-based
        noOfWeek.setText(weekNos[quarterIndex - 1]);
        mTitleTv.setTextColor(ViewUtils.getOnSurfaceColor(host, color));
        noOfWeek.setTextColor(ViewUtils.getOnSurfaceColor(host, color));

        // The circle and the root view share one adjusted color.
        motionTextView.setCircularBackground(themeAdjustedColor(host, color));
        view.setBackgroundColor(themeAdjustedColor(host, color));


        motionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(
                motionTextView, 7));
        mTitleTv.setText(quarterTitle);

        // The close button's handler receives this fragment with kind 28.
        mCloseActivity.setOnClickListener(new ActionClickListener3(this, 28));
        // The cover file is located from the same four values that built the title.
        File quarterImageFile = LessonUtils.getCoverImageFile(host, category, quarterIndex, quarterYear);

        Log.e("TAG", "onCreateView: quarterImageFile exists == " + quarterImageFile.exists());

        // A missing file, a directory or an empty file all fall to the else branch.
        if (quarterImageFile.isFile() && quarterImageFile.length() != 0) {
            // the current time as signature makes the image load fresh each time
            Glide.with(host)
                    .load(quarterImageFile)
                    .apply(new RequestOptions().signature(new ObjectKey(Calendar.getInstance().getTimeInMillis())))
                    .transition(DrawableTransitionOptions.withCrossFade(250))
                    .into(mImageView);
        } else {
            mImageView.setVisibility(View.GONE);
            // GONE frees the image's space, and the 250 dp top padding is converted to pixels by
            // density; for example, density 2.0 gives 500 px.
            view.setPadding(0, (int) (ViewUtils.getDensity(host) * 250.0f), 0, 0);
        }

        return view;
    }


}
