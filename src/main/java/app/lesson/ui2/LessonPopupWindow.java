/*
 * A PopupWindow over a bottom sheet, shared by four lesson types. Its overridden dismiss only
 * collapses the sheet; the window is closed for real through closeWindow, reached from the static
 * dismiss and callSuperDismiss methods. Each jump method reads the quarter dates saved in the
 * popup's ViewModel and asks that lesson type for the page index of the date. It then either shows
 * a not-found alert, or publishes the index to the ViewModel's LiveData, moves the pager there and
 * posts a QuarterToastRunnable 300 ms later. viewModel must match the jump method used.
 */
package app.lesson.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import java.util.ArrayList;

import app.ui.DismissClickListener;
import app.lesson3.ThemeColorViewModel;
import app.lessons.ui.ThemeViewModel;
import app.lessons.PagesViewModel;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

/**
 * Bottom-sheet backed popup for lesson pages. Its dismiss only collapses the
 * sheet; the static jump methods move the lesson pager to a chosen date or show
 * an alert when the date is not in the quarter.
 */
public final class LessonPopupWindow extends PopupWindow {
    /**
     * Changed by dismiss and DialogClickListener; it must be assigned before either runs.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Context for the not-found AlertDialog, which is built with a fixed theme resource.
     */
    public AppCompatActivity builderContext;
    /**
     * Cast to CornerstoneViewModel, ThemeColorViewModel, ThemeViewModel or PagesViewModel by the
     * matching jump method; any other type throws ClassCastException there.
     */
    public ViewModel viewModel;
    public final int kind;


    /**
     * Uses PopupWindow's no-argument constructor, so the content view, size, sheetBehavior,
     * builderContext and viewModel are all set by the caller afterwards.
     */
    public LessonPopupWindow(int kind) {
        this.kind = kind;
    }

    public static void jumpToCornerstoneDate(LessonPopupWindow popup, Context context, int pageNumber, int quarterIndex, int quarterYear) {
        // context must be an Activity, because the pager is looked up in its view hierarchy.
        Activity activityContext = (Activity)context;
        ViewPager lessonPager = activityContext.findViewById(2131297561);
        // Reads the dates under "quarterDates", the key that CornerstoneViewModel.setQuarterDates
        // writes. A result of 0 is taken as not found, so page index 0 is never a jump target.
        int pageIndex = CornerStoneLesson.findPageIndexForDate((ArrayList)((CornerstoneViewModel)popup.viewModel).savedState.get("quarterDates"),pageNumber,quarterIndex,quarterYear);
        if (pageIndex == 0){
            // The alert's button gets a DismissClickListener with code 3; the other jump methods
            // use 4, 5 and 6.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(popup.builderContext,2132017463);
            alertBuilder.setTitle("Tarehe Haikupatikana");
            alertBuilder.setMessage("Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni");
            alertBuilder.setPositiveButton("SAWA",new DismissClickListener(3));
            alertBuilder.show();
        } else {
            ((CornerstoneViewModel)popup.viewModel).getStore().setValue(pageIndex);
            lessonPager.setCurrentItem(pageIndex,false);
            // The toast variant is 0 for Cornerstone; the other lesson types pass 1, 2 and 3.
            new Handler().postDelayed(new QuarterToastRunnable(activityContext,pageNumber,quarterIndex,0),300L);
        }
    }

    public static void jumpToKindergartenDate(LessonPopupWindow popup, Context context, int pageNumber, int quarterIndex, int quarterYear) {
        Activity activityContext = (Activity)context;
        ViewPager lessonPager = activityContext.findViewById(2131297561);
        // Follows the same steps with ThemeColorViewModel, calling setValue on what
        // getOrCreateAdapter returns.
        int pageIndex = KindergartenLesson.findPageIndexForDate((ArrayList)((ThemeColorViewModel)popup.viewModel).savedState.get("quarterDates"),pageNumber,quarterIndex,quarterYear);
        if (pageIndex == 0){
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(popup.builderContext,2132017463);
            alertBuilder.setTitle("Tarehe Haikupatikana");
            alertBuilder.setMessage("Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni");
            alertBuilder.setPositiveButton("SAWA",new DismissClickListener(4));
            alertBuilder.show();
        } else {
            ((ThemeColorViewModel)popup.viewModel).getOrCreateAdapter().setValue(pageIndex);
            lessonPager.setCurrentItem(pageIndex,false);
            new Handler().postDelayed(new QuarterToastRunnable(activityContext,pageNumber,quarterIndex,1),300L);
        }
    }

    public static void jumpToPowerDate(LessonPopupWindow popup, Context context, int pageNumber, int quarterIndex, int quarterYear) {
        Activity activityContext = (Activity)context;
        ViewPager lessonPager = activityContext.findViewById(2131297561);
        // Power lessons use ThemeViewModel and getLiveData, and their alert message differs from
        // the other three.
        int pageIndex = PowerLesson.findPageIndexForDate((ArrayList)((ThemeViewModel)popup.viewModel).savedState.get("quarterDates"),pageNumber,quarterIndex,quarterYear);
        if (pageIndex == 0){
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(popup.builderContext,2132017463);
            alertBuilder.setTitle("Tarehe Haikupatikana");
            alertBuilder.setMessage("Tarehe ya unayoitafuta haikupatikana ndani ya robo hii ya lesoni");
            alertBuilder.setPositiveButton("SAWA",new DismissClickListener(5));
            alertBuilder.show();
        } else {
            ((ThemeViewModel)popup.viewModel).getLiveData().setValue(pageIndex);
            lessonPager.setCurrentItem(pageIndex,false);
            new Handler().postDelayed(new QuarterToastRunnable(activityContext,pageNumber,quarterIndex,2),300L);
        }
    }

    public static void jumpToPrimaryDate(LessonPopupWindow popup, Context context, int pageNumber, int quarterIndex, int quarterYear) {
        Activity activityContext = (Activity)context;
        ViewPager lessonPager = activityContext.findViewById(2131297561);
        // Primary lessons use PagesViewModel and publish the index through getCache.
        int pageIndex = PrimaryLesson.findPageIndexForDate((ArrayList)((PagesViewModel)popup.viewModel).savedState.get("quarterDates"),pageNumber,quarterIndex,quarterYear);
        if (pageIndex == 0){
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(popup.builderContext,2132017463);
            alertBuilder.setTitle("Tarehe Haikupatikana");
            alertBuilder.setMessage("Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni");
            alertBuilder.setPositiveButton("SAWA",new DismissClickListener(6));
            alertBuilder.show();
        } else {
            ((PagesViewModel)popup.viewModel).getCache().setValue(pageIndex);
            lessonPager.setCurrentItem(pageIndex,false);
            new Handler().postDelayed(new QuarterToastRunnable(activityContext,pageNumber,quarterIndex,3),300L);
        }
    }

    // The following entry points close the window for real, bypassing the
    // overridden dismiss() that only collapses the bottom sheet.
    public static void dismissCornerstonePopup(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    public static void dismissKindergartenPopup(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    public static void dismissPowerPopup(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    public static void dismissPrimaryPopup(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    @Override
    public final void dismiss() {
        switch (kind) {
            case 0:
                // Every kind collapses the sheet and leaves the window open. sheetBehavior must be
                // set, or this throws NullPointerException.
                this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case 1:
                this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case 2:
                this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            default:
                this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }

    }

    @Override
    public final void showAtLocation(View anchor, int gravity, int x, int y) {
        switch (kind) {
            case 0:
                // Makes the content view's background fully transparent before showing. The
                // content view must be set and have a background drawable, or this throws
                // NullPointerException.
                this.getContentView().getBackground().setAlpha(0);
                super.showAtLocation(anchor, gravity, x, y);
                break;
            case 1:
                this.getContentView().getBackground().setAlpha(0);
                super.showAtLocation(anchor, gravity, x, y);
                break;
            case 2:
                this.getContentView().getBackground().setAlpha(0);
                super.showAtLocation(anchor, gravity, x, y);
                break;
            default:
                this.getContentView().getBackground().setAlpha(0);
                super.showAtLocation(anchor, gravity, x, y);
                break;
        }

    }

    private void closeWindow() {
        // PopupWindow's own dismiss is the only path here that removes the window.
        super.dismiss();
    }


    /** SheetCallback kinds 3 to 6 close the popup this way once the sheet is collapsed (state 4). */
    public static void callSuperDismiss(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    /**
     * Behaves like callSuperDismiss; the numbered variants all close the window the same way.
     */
    public static void callSuperDismissAlt(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    public static void callSuperDismissAlt2(LessonPopupWindow popup) {
        popup.closeWindow();
    }

    public static void callSuperDismissAlt3(LessonPopupWindow popup) {
        popup.closeWindow();
    }
}
