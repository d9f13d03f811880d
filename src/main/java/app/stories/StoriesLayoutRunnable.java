/*
 * Sets up the item list of a StoriesFragment in two steps chosen by mode. Mode 0 only schedules a
 * fresh mode-1 instance 450 ms later through a Handler. Because that Handler is built on the
 * calling thread's Looper, the delayed run happens on that same thread. Every other mode does the
 * real work. It derives four colours from one base hue according to the day or night theme. It
 * reads a slash-separated string from shared preferences and hands both to a ContentAdapter on the
 * fragment's RecyclerView, along with a vertical layout manager, spacing decoration and fall-down
 * layout animation, then hides the progress bar.
 */
package app.stories;

import app.article.ContentAdapter;
import app.ui.SpacingItemDecoration;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.core.graphics.ColorUtils;
import app.util.ViewUtils;

public final class StoriesLayoutRunnable implements Runnable {

    public final StoriesFragment owner;
    public final int mode;

    public StoriesLayoutRunnable(StoriesFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        StoriesFragment owner = this.owner;
        switch(mode ) {
            case 0: {
                try {

                    // new Handler() binds to the current thread's Looper and throws when the
                    // thread has none; the catch keeps that exception from escaping run().
                    Handler mainThreadHandler = new Handler();
                    mainThreadHandler.postDelayed(
                            new StoriesLayoutRunnable(owner ,1),
                            450);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            default: {
                // Orientation 1 is vertical, and the false flag keeps the item order unreversed.
                LinearLayoutManager layout = new LinearLayoutManager(owner.activity, 1, false);
                // Spacing is 15 dp converted to pixels and truncated by the cast: at density 2.0
                // this gives 30 px.
                int itemDividerSize = (int) (ViewUtils.getDensity(owner.activity) * 15);
                ViewUtils.getDensity(owner.activity);
                // all colors are shades of one base hue; uiMode & 0x30 == 16 means the day (non-night) theme
                float[] containerHsv = new float[3];
                Color.colorToHSV(Color.parseColor("#e1cb75"), containerHsv);
                if ((owner.activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                    containerHsv[1] = 0.15F;
                    containerHsv[2] = 0.75F;
                } else {
                    containerHsv[1] = 0.2F;
                    containerHsv[2] = 0.25F;
                }
                int titlesContainerColor = Color.HSVToColor(containerHsv);
                int shadowColor;
                if ((owner.activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                    float[] shadowHsv = new float[3];
                    Color.colorToHSV(Color.parseColor("#e1cb75"), shadowHsv);
                    shadowHsv[1] = 0.9F;
                    shadowHsv[2] = 0.3F;
                    shadowColor = Color.HSVToColor(shadowHsv);
                } else {
                    // In night mode the shadow is not a shade of the hue but white at alpha 150
                    // out of 255.
                    shadowColor = ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
                }
                float[] textHsv = new float[3];
                Color.colorToHSV(Color.parseColor("#e1cb75"), textHsv);
                if ((owner.activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                    textHsv[1] = 0.1F;
                    textHsv[2] = 0.95F;
                } else {
                    textHsv[1] = 0.2F;
                    textHsv[2] = 0.15F;
                }
                int titlesContainerTextColor = Color.HSVToColor(textHsv);
                float[] checkBoxHsv = new float[3];
                Color.colorToHSV(Color.parseColor("#e1cb75"), checkBoxHsv);
                int checkBoxColor;
                if ((owner.activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                    checkBoxHsv[1] = 0.9F;
                    checkBoxHsv[2] = 0.5F;
                    checkBoxColor = Color.HSVToColor(checkBoxHsv);
                } else {
                    checkBoxHsv[1] = 0.4F;
                    checkBoxHsv[2] = 0.9F;
                    checkBoxColor = Color.HSVToColor(checkBoxHsv);
                }
                // The adapter receives the colours in this fixed order: container, shadow, text,
                // checkbox.
                final int[] COLORS_ID = new int[]{titlesContainerColor, shadowColor,
                        titlesContainerTextColor, checkBoxColor};
                // The entries are stored as one string joined by '/'; split already drops trailing
                // empty pieces but keeps leading and inner ones.
                List<String> items = Arrays.asList(owner.activity.getSharedPreferences("storiesData",
                        Context.MODE_PRIVATE).getString("currWeek", null).split("/"));
                // Arrays.asList gives a fixed-size list, so it is copied before removeAll; for
                // example "/a//b" splits to ["", "a", "", "b"] and ends as [a, b].
                ArrayList<String> tempList = new ArrayList<>(items);
                tempList.removeAll(Collections.singleton(""));
                SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, itemDividerSize);
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                        owner.activity, R.anim.fall_down);
                ((RecyclerView) owner.binding.recyclerView).setAdapter(
                        new ContentAdapter(owner,owner.activity, tempList, COLORS_ID));
                ((RecyclerView) owner.binding.recyclerView).addItemDecoration(itemDecoration);
                ((RecyclerView) owner.binding.recyclerView).setLayoutAnimation(animation);
                ((RecyclerView) owner.binding.recyclerView).setLayoutManager(layout);
                ((ProgressBar) owner.binding.progressBar).setVisibility(View.GONE);
                ((RecyclerView) owner.binding.recyclerView)
                        .setLayoutAnimationListener(new ConfirmClickListener(0));
            } break;
        }

    }

}
