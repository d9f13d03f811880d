/*
 * Shows one quarter's inside story. The title, subtitle, styled body and footer come from a
 * four-item string list in the fragment arguments, colors come from Lesson helpers, and an
 * optional picture is loaded from the app's files directory. onCreate reads the arguments and host
 * activity; onCreateView depends on both and looks up every required child view, throwing if any
 * is missing, before filling them in. The picture's file name comes from a week number worked out
 * from the page position.
 */
package app.lesson.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.lesson.LessonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.imageview.ShapeableImageView;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class QuarterStoryFragment extends Fragment {
    /**
     * Read from the insideStory argument; indices 0 to 3 are used as title, subtitle, body and
     * footer, so the list needs at least four items.
     */
    public ArrayList storyLines;
    public int year;
    public int quarter;
    public int position;
    public AppCompatActivity lessonActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults and storyLines stays null, so
        // onCreateView would throw NullPointerException when it reads the lines.
        if (arguments != null) {
            storyLines = arguments.getStringArrayList("insideStory");
            position = arguments.getInt("position");
            quarter = arguments.getInt("quarter");
            year = arguments.getInt("year");
        }

        // The host must be an AppCompatActivity or this cast throws; when no activity is attached,
        // lessonActivity stays null for the color and image calls.
        if (getActivity() != null) {
            lessonActivity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View binding = inflater.inflate(2131493070, container, false);
        // missingId is advanced before each lookup, so when one returns null the code drops to the
        // end and the exception names the view that failed. For example, if the subtitle is found
        // but the main body is not, the message names the resource for 2131296552.
        int missingId = 2131296412;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(binding, 2131296412);
        if (subtitle != null) {
            missingId = 2131296552;
            TextView mainBody = (TextView) ViewBindings.findChildViewById(binding, 2131296552);
            if (mainBody != null) {
                missingId = 2131296710;
                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(binding, 2131296710);
                if (header != null) {
                    missingId = 2131296711;
                    TextView footer = (TextView) ViewBindings.findChildViewById(binding, 2131296711);
                    if (footer != null) {
                        missingId = 2131297306;
                        View view = ViewBindings.findChildViewById(binding, 2131297306);
                        if (view != null) {
                            missingId = 2131297389;
                            ShapeableImageView storyImage = (ShapeableImageView) ViewBindings.findChildViewById(binding, 2131297389);
                            if (storyImage != null) {
                                missingId = 2131297492;
                                TextView title = (TextView) ViewBindings.findChildViewById(binding, 2131297492);
                                if (title != null) {
                                    // The inflated root itself must be a NestedScrollView.
                                    NestedScrollView rootLayout = (NestedScrollView) binding;

                                    // Title and header use quarter colors for
                                    // Lesson.requiredQuarter with arguments 12 and 38, not this
                                    // fragment's quarter argument.
                                    title.setTextColor(Lesson.getQuarterColor(lessonActivity, Lesson.requiredQuarter, 12));
                                    subtitle.setTextColor(Lesson.getStatusBarColor(lessonActivity));
                                    rootLayout.setBackgroundColor(Lesson.getScreenBackgroundColor(lessonActivity));
                                    view.setBackgroundColor(Lesson.getStatusBarColor(lessonActivity));
                                    header.setBackgroundColor(Lesson.getQuarterColor(lessonActivity, Lesson.requiredQuarter, 38));

                                    // This week count from position and pages per week picks the
                                    // image file number.
                                    int weeksInQuarter = LessonUtils.getWeekCount(position, Lesson.lessonViewModel.getPagesPerWeek());

                                    // Needed so clickable spans in the styled body respond to
                                    // taps.
                                    mainBody.setMovementMethod(LinkMovementMethod.getInstance());

                                    // The body text at index 2 is styled using four colors taken
                                    // from Lesson.
                                    SpannableString unformattedText = LessonUtils.buildStyledText(lessonActivity, (String) storyLines.get(2),
                                            new int[]{Lesson.getHighlightColor(lessonActivity), Lesson.getSurfaceColor(lessonActivity),
                                            Lesson.getDividerColor(lessonActivity), Lesson.getAccentColor(lessonActivity)});

                                    title.setText((CharSequence) storyLines.get(0));
                                    subtitle.setText((CharSequence) storyLines.get(1));
                                    mainBody.setText(unformattedText);
                                    footer.setText((CharSequence) storyLines.get(3));
                                    Context context = lessonActivity;
                                    int selectedQuarter = quarter;
                                    int quarterYear = year;
                                    // Only single-digit week numbers are zero-padded: week 7 gives
                                    // storyImage_07 and week 12 gives storyImage_12.
                                    String imageName = weeksInQuarter < 10 ? "storyImage_0" + weeksInQuarter : "storyImage_" + weeksInQuarter;
                                    // Together these give
                                    // files/Lesson/<year>/Quarter<quarter>/<imageName>; for
                                    // example, quarter 2, week 7 resolves to
                                    // .../Lesson/<year>/Quarter2/storyImage_07.
                                    String quarterYearFolderPath = context.getFilesDir() + "/Lesson/" + quarterYear;
                                    String quarterSubFolder = "Quarter" + selectedQuarter;

                                    File quarterYearFolder = new File(quarterYearFolderPath, quarterSubFolder);

                                    File quarterImageFile = new File(quarterYearFolder, imageName);
                                    Log.e(Lesson.logTag, "onCreateView: quarterImageFile exists == " + quarterImageFile.exists());
                                    // A missing or zero-length file hides the image view instead
                                    // of loading it.
                                    if (quarterImageFile.exists() && quarterImageFile.length() != 0) {
                                        // Time-based signature so a replaced image file is not served from the cache
                                        ObjectKey mSignature = new ObjectKey(Calendar.getInstance().getTimeInMillis());
                                        Glide.with(lessonActivity)
                                                .load(quarterImageFile)
                                                .apply(new RequestOptions()
                                                .signature(mSignature))
                                                .transition(DrawableTransitionOptions.withCrossFade(250))
                                                .into(storyImage);
                                    } else {
                                        storyImage.setVisibility(View.GONE);
                                    }

                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // name for the message.
        String resourceName = binding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Does nothing beyond the base class.
        super.onDestroy();
    }
}
