/*
 * Shows the monthly promises list and derives accent colors from cover images. onCreate keeps the
 * host activity. onCreateView checks the required views, fills the five-slot per-cover arrays,
 * drops last month's cover folder when this month's first cover is absent, and wires the list
 * adapter. Glide listeners elsewhere call extractDominantColor and write into the static
 * coverColors array, while onDestroy cancels the download tasks collected in pendingTasks. Cover
 * files live under the app's files directory in a folder named for the current year and month.
 */
package app.content;

import com.myApp.mazala.kuakiroho.R;
import app.ui.PreDrawListener2;
import app.ui.SpacingItemDecoration;

import app.lesson.ui2.ContentListAdapter;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import databinding.ItemGooglePayBinding;

import app.util.ViewUtils;

import views.ViewFinder;

import com.google.android.material.transition.MaterialSharedAxis;

import androidx.core.content.ContextCompat;

import helpers.LogUtils;

import palette.ColorQuantizer;
import palette.ColorSwatch;
import palette.DefaultSwatchFilter;
import palette.PaletteTarget;
import palette.SwatchFilter;

import collection.CompactArrayMap;
import collection.CompactMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.util.ArrayList;

public class PromisesFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment; onDestroy cancels its entries
     * but does not remove them.
     */
    public static final ArrayList<FileDownloadTask> pendingTasks = new ArrayList<>();

    /**
     * One slot per cover, indexes 0 to 4. CoverImageListener writes slot coverIndex - 1, and
     * ImageRequestListener writes the row's adapter position.
     */
    public static final int[] coverColors = new int[5];

    /**
     * Assigned only in onCreateView, and only after every required view is found.
     */
    public ItemGooglePayBinding binding;

    /**
     * This and the next four arrays run in parallel: slot i of each describes the same cover, in
     * the order lake, forest or farm, desert, glacier, hill.
     */
    public final int[] coverIconIds = new int[5];

    public final String[] titles = new String[5];

    public final String[] subtitles = new String[5];

    public final int[] primaryColors = new int[5];

    public final int[] secondaryColors = new int[5];

    /**
     * Set in onCreate. It stays null if the fragment had no activity at that moment, and
     * onCreateView uses it without a check.
     */
    public AppCompatActivity activity;

    /**
     * Validates and downscales the bitmap, then quantizes its pixels into swatches. It picks the
     * best unused swatch for each of six targets and returns the vibrant color, else the light
     * vibrant one, else the dark vibrant one, else the app's primary color. A null or recycled
     * bitmap throws IllegalArgumentException.
     */
    public static int extractDominantColor(Context context, Bitmap bitmap) {
        Bitmap scaled2 = bitmap;
        ArrayList<PaletteTarget> targets = new ArrayList<>();
        ArrayList<SwatchFilter> filters2 = new ArrayList<>();
        SwatchFilter[] filters;
        ColorQuantizer builder2;
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        filters2.add(DefaultSwatchFilter.INSTANCE);
        // Order matters: each target claims its best swatch before the next one searches, and
        // claimed colors are skipped later. So LIGHT_VIBRANT picks before VIBRANT, and the muted
        // targets can't take a color the vibrant ones wanted.
        targets.add(PaletteTarget.LIGHT_VIBRANT);
        targets.add(PaletteTarget.VIBRANT);
        targets.add(PaletteTarget.DARK_VIBRANT);
        targets.add(PaletteTarget.LIGHT_MUTED);
        targets.add(PaletteTarget.MUTED);
        targets.add(PaletteTarget.DARK_MUTED);
        // Large bitmaps are scaled down to about 12544 pixels before quantizing
        double scaleRatio;
        int resizeArea = 12544;
        // Example: a 400x300 bitmap has 120000 pixels, so the ratio is sqrt(12544/120000) ≈
        // 0.3233, which scales it to ceil(129.3)=130 by ceil(96.996)=97, or 12610 pixels.
        int bitmapArea = bitmap.getWidth() * bitmap.getHeight();
        if (bitmapArea > resizeArea) {
            scaleRatio = Math.sqrt((double) resizeArea / bitmapArea);
        } else {
            // A negative ratio means no scaling; bitmaps of at most 12544 pixels are read as they
            // are.
            scaleRatio = -1;
        }

        if (!(scaleRatio <= 0)) {
            // Passing false skips bilinear filtering, so the copy is scaled by sampling the
            // nearest pixels.
            scaled2 = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scaleRatio), (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
        }
        final int[] pixels = new int[scaled2.getWidth() * scaled2.getHeight()];
        int bitmapWidth = scaled2.getWidth();
        int bitmapHeight = scaled2.getHeight();

        // Copies ARGB values row by row, with the stride equal to the width, so pixel (x, y) lands
        // at y * width + x.
        scaled2.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        if (filters2.isEmpty()) {
            filters = null;
        } else {
            filters = filters2.toArray(new SwatchFilter[filters2.size()]);
        }
        builder2 = new ColorQuantizer(pixels, filters);
        // Only the scaled copy is recycled, never the caller's bitmap; this works because its
        // pixels were already copied into the array.
        if (scaled2 != bitmap) {
            scaled2.recycle();
        }
        ArrayList mSwatches = builder2.quantizedColors;
        SparseBooleanArray usedColors = new SparseBooleanArray();
        CompactMap targetToSwatchMap = new CompactArrayMap(0);
        ColorSwatch mDominantSwatch;
        // The dominant swatch is the one with the largest population; on a tie the first one
        // stays, and it is null when the quantizer returned no swatches.
        int count2 = mSwatches.size();
        int maxPopulation = Integer.MIN_VALUE;
        ColorSwatch maxSwatch = null;
        for (int i2 = 0; i2 < count2; i2++) {
            ColorSwatch swatch = (ColorSwatch) mSwatches.get(i2);
            int mPopulation2 = swatch.population;
            if (mPopulation2 > maxPopulation) {
                maxPopulation = mPopulation2;
                maxSwatch = swatch;
            }
        }
        mDominantSwatch = maxSwatch;
        int count = targets.size();
        for (int i = 0; i < count; i++) {
            PaletteTarget target = targets.get(i);

            // Normalize the positive weights so that they add up to 1
            float[] weights = target.weights;
            float totalWeight = 0.0F;
            for (float weight : weights) {
                if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }
            if (totalWeight != 0.0F) {
                int length = weights.length;
                for (int j = 0; j < length; j++) {
                    float weight = weights[j];
                    if (weight > 0.0F) {
                        weights[j] = weight / totalWeight;
                    }
                }
            }

            // Pick the unused swatch in the target's ranges with the best weighted score
            int count3 = mSwatches.size();
            float maxScore = 0.0F;
            ColorSwatch bestSwatch = null;
            for (int j = 0; j < count3; j++) {
                ColorSwatch swatch = (ColorSwatch) mSwatches.get(j);
                float[] hsl = swatch.getHsl();
                float saturation = hsl[1];
                float[] saturationTargets = target.saturationTargets;
                // Index 0 and 2 of each target range are its minimum and maximum, and index 1 is
                // the ideal value used for scoring.
                if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                    float lightness = hsl[2];
                    float[] lightnessTargets = target.lightnessTargets;
                    // Colors already claimed by an earlier target are skipped, so no two targets
                    // get the same rgb.
                    if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(swatch.rgb)) {
                        float[] swatchHsl = swatch.getHsl();
                        // The population score is the swatch's population divided by the dominant
                        // swatch's, so it runs from 0 to 1.
                        int maxPopulation2 = mDominantSwatch != null ? mDominantSwatch.population : 1;
                        float[] targetWeights = target.weights;
                        float saturationWeight = targetWeights[0];
                        float saturationScore = saturationWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[1] - saturationTargets[1])) * saturationWeight : 0.0F;
                        float lightnessWeight = targetWeights[1];
                        float lightnessScore = lightnessWeight > 0.0F ? (1.0F - Math.abs(swatchHsl[2] - lightnessTargets[1])) * lightnessWeight : 0.0F;
                        float populationWeight = targetWeights[2];
                        // Example: saturation weight 0.25, ideal 0.5, swatch 0.6 gives
                        // 0.9*0.25=0.225; lightness weight 0.5, ideal 0.5, swatch 0.45 gives
                        // 0.475; population weight 0.25 at 50 of 200 gives 0.0625; total 0.7625.
                        float totalScore = saturationScore + lightnessScore + (populationWeight > 0.0F ? (float) swatch.population / maxPopulation2 * populationWeight : 0.0F);
                        // The first eligible swatch is taken even with a score of 0, and later
                        // ones must score strictly higher, so a tie keeps the earlier swatch.
                        if (bestSwatch == null || totalScore > maxScore) {
                            bestSwatch = swatch;
                            maxScore = totalScore;
                        }
                    }
                }
            }
            if (bestSwatch != null) {
                usedColors.append(bestSwatch.rgb, true);
            }
            // A target with no eligible swatch maps to null, which sends the lookups below to the
            // next fallback.
            targetToSwatchMap.put(target, bestSwatch);
        }
        usedColors.clear();


        ColorSwatch vibrantSwatch = (ColorSwatch) targetToSwatchMap.get(PaletteTarget.VIBRANT);
        ColorSwatch lightVibrantSwatch = (ColorSwatch) targetToSwatchMap.get(PaletteTarget.LIGHT_VIBRANT);
        ColorSwatch darkVibrantSwatch = (ColorSwatch) targetToSwatchMap.get(PaletteTarget.DARK_VIBRANT);
        PaletteTarget lightMuted = PaletteTarget.LIGHT_MUTED;
        ColorSwatch lightMutedSwatch = (ColorSwatch) targetToSwatchMap.get(lightMuted);
        ColorSwatch darkMutedSwatch = (ColorSwatch) targetToSwatchMap.get(PaletteTarget.DARK_MUTED);
        ColorSwatch lightMutedSwatch2 = (ColorSwatch) targetToSwatchMap.get(lightMuted);

        int color;
        // Only the three vibrant results can be returned. A non-null dominant swatch means the
        // quantizer produced at least one swatch.
        if (vibrantSwatch != null && mDominantSwatch != null) {
            color = vibrantSwatch.rgb;
        } else if (lightVibrantSwatch != null && mDominantSwatch != null) {
            color = lightVibrantSwatch.rgb;
        } else if (darkVibrantSwatch != null && mDominantSwatch != null) {
            color = darkVibrantSwatch.rgb;
        } else {
            // Used when no vibrant target found a swatch, for example when every color falls
            // outside their saturation and lightness ranges.
            color = ContextCompat.getColor(context, R.color.colorPrimary);
        }
        return color;
    }

    /**
     * The folder name joins "Promises/" with the current year and the current month's name, so
     * each month gets a fresh cover folder.
     */
    public static String promisesDirectoryName() {
        return LogUtils.combine("Promises/", ViewUtils.getCurrentYear() + ViewUtils.getMonthName(ViewUtils.getCurrentMonth()));
    }

    /**
     * Only builds the path filesDir/<monthly folder>/cover_N. Creating a File object does not
     * create the folder or the file on disk.
     */
    public static File getPromisesCoverImage(AppCompatActivity activity, int coverIndex) {

        String fileName = "cover_".concat(String.valueOf(coverIndex));

        String childDirectory = promisesDirectoryName();

        File promisesDirectory = new File(activity.getFilesDir(), childDirectory);

        Log.e("Ahadi", "getPromisesCoverImage: childDirectory == " + childDirectory);

        return new File(promisesDirectory, fileName);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both transitions use shared axis 0. The enter transition moves forward (true) and the
        // exit transition moves backward (false).
        setEnterTransition(new MaterialSharedAxis(0, true));
        setExitTransition(new MaterialSharedAxis(0, false));

        if (getActivity() != null)
            activity = (AppCompatActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each nested check first sets id to the view it is about to look up. If a lookup fails,
        // the exception at the end names that first missing view; for example, a missing toolbar
        // reports R.id.toolbar.
        View view = inflater.inflate( R.layout.fragment_promises_list, container, false);
        int id = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findViewOrNull(view, R.id.fab);
        if (fab != null) {
            id = R.id.progress_bar;

            if (ViewFinder.findViewOrNull(view, R.id.progress_bar) != null) {
                id = R.id.recycler_view;

                RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewOrNull(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.toolbar;

                    if (((Toolbar) ViewFinder.findViewOrNull(view, R.id.toolbar)) != null) {
                        id = R.id.toolbar_title;

                        if (((TextView) ViewFinder.findViewOrNull(view, R.id.toolbar_title)) != null) {

                            // The layout's root must be a ConstraintLayout for this cast to work.
                            ConstraintLayout layout = (ConstraintLayout)view;

                            binding = new ItemGooglePayBinding(17, layout, recyclerView);

                            coverIconIds[0] = R.drawable.lake_goose_cover;
                            coverIconIds[1] = R.drawable.forest_deer_cover;
                            coverIconIds[2] = R.drawable.desert_fox_cover;
                            coverIconIds[3] = R.drawable.glacier_polarbear_cover;
                            coverIconIds[4] = R.drawable.hill_camels_cover;

                            primaryColors[0] = ContextCompat.getColor(activity, R.color.green_200);
                            primaryColors[1] = ContextCompat.getColor(activity, R.color.yellow_300);
                            primaryColors[2] = ContextCompat.getColor(activity, R.color.orange_200);
                            primaryColors[3] = ContextCompat.getColor(activity, R.color.blue_200);
                            primaryColors[4] = ContextCompat.getColor(activity, R.color.blueGrey_500);

                            secondaryColors[0] = ContextCompat.getColor(activity, R.color.green_100);
                            secondaryColors[1] = ContextCompat.getColor(activity, R.color.yellow_200);
                            secondaryColors[2] = ContextCompat.getColor(activity, R.color.orange_50);
                            secondaryColors[3] = ContextCompat.getColor(activity, R.color.blue_100);
                            secondaryColors[4] = ContextCompat.getColor(activity, R.color.blueGrey_100);

                            titles[0] = getString(R.string.lake_title);
                            titles[1] = getString(R.string.farm_title);
                            titles[2] = getString(R.string.desert_title);
                            titles[3] = getString(R.string.glacier_title);
                            titles[4] = getString(R.string.hill_title);

                            subtitles[0] = getString(R.string.lake_subtitle);
                            subtitles[1] = getString(R.string.farm_subtitle);
                            subtitles[2] = getString(R.string.desert_subtitle);
                            subtitles[3] = getString(R.string.glacier_subtitle);
                            subtitles[4] = getString(R.string.hill_subtitle);

                            // If this month's first cover is not on disk yet, last month's folder
                            // is deleted, so old covers are dropped once a new month starts.
                            File cover1Path = getPromisesCoverImage(activity, 1);

                            File filesDir = activity.getFilesDir();


                            // In January the previous month is month 12 of the previous year. In
                            // any other month it is the current month minus one of the same year.
                            String nameOfLastMonth = ViewUtils.getCurrentMonth() == 1 ? (ViewUtils.getCurrentYear() - 1) + ViewUtils.getMonthName(12) : ViewUtils.getCurrentYear() + ViewUtils.getMonthName(ViewUtils.getCurrentMonth() - 1);

                            final String nameOfLastMonthFilePath = "Promises/" + nameOfLastMonth;

                            File oldFileDirectory = new File(filesDir, nameOfLastMonthFilePath);

                            final boolean cover1Exists = cover1Path.exists();
                            if (!cover1Exists) {
                                Log.e("Ahadi", "onCreateView: deleting oldFileDirectory == " + oldFileDirectory.getAbsolutePath());
                                ViewUtils.deleteRecursively(oldFileDirectory);
                            }

                            new GridLayoutManager(getActivity(), 2);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);

                            RecyclerView recyclerView1 = (RecyclerView) binding.recyclerView;
                            AppCompatActivity activity2 = activity;

                            // ImageRequestListener later casts adapter.owner to PromisesFragment
                            // and reads its activity, so the owner must be this fragment.
                            ContentListAdapter contentAdapter = new ContentListAdapter(this, activity2);
                            recyclerView1.setAdapter(contentAdapter);

                            // Converts 20dp and 10dp to pixels; at density 2.0 that gives 40 and
                            // 20. The cast drops any fraction.
                            int verticalSpacing = (int) (20.0F * ViewUtils.getDensity(activity));
                            int horizontalSpacing = (int) (10.0F * ViewUtils.getDensity(activity));

                            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration();
                            spacingItemDecoration.horizontalSpacing = horizontalSpacing;
                            spacingItemDecoration.verticalSpacing = verticalSpacing;

                            ((RecyclerView)binding.recyclerView).addItemDecoration(spacingItemDecoration);
                            ((RecyclerView)binding.recyclerView).setLayoutManager(layoutManager);

                            return (ConstraintLayout)(binding.root);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name, including the package, type and entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Size is read on every pass, so any task added while the loop runs is cancelled too.
        for (int i = 0; i < pendingTasks.size(); i++) {
            pendingTasks.get(i).cancel();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The enter transition stays on hold until startPostponedEnterTransition is called. A
        // pre-draw listener built with this fragment and the parent group is registered on the
        // parent's tree observer.
        postponeEnterTransition();
        ViewParent parent = view.getParent();
        // The cast requires the fragment's view to have a ViewGroup parent at this point.
        ViewGroup group = (ViewGroup) parent;
        ViewTreeObserver viewTreeObserver = group.getViewTreeObserver();
        PreDrawListener2 viewTreeListener = new PreDrawListener2(this, group, 7);
        viewTreeObserver.addOnPreDrawListener(viewTreeListener);
    }
}
