/*
 * One layout-change listener whose kind, fixed at construction, decides what target is and what
 * runs after each relayout. The work is one of three: logging the gallery sheet state, sizing a
 * search view's suggestion dropdown, or refitting a drawable anchored to a view. target is cast
 * anew for each kind, so a mismatched object fails with ClassCastException at the first layout
 * pass.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import drawable.AnchoredDrawable;
import navigation.PositionListener;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 only logs the sheet's peek height and translation; target must be the
                // LauncherActivity, and LauncherActivity.galleryBottomSheet must already be set.
                Log.e(LauncherActivity.TAG, "onLayoutChange: relayout peekHeight == "+ LauncherActivity.galleryBottomSheet.getPeekHeight());
                Log.e(LauncherActivity.TAG, "onLayoutChange: relayout translationY == "+ ((LauncherActivity) target).gallerySheet.getTranslationY());
                break;
            case 1:
                // Layout changes are not supported for this target.
                throw new NullPointerException();
            case 2:
                SearchViewInternals searchView = (SearchViewInternals) target;
                // Skips work until J has a real width of more than 1 pixel, because the dropdown
                // width below is derived from it.
                if (searchView.J.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int searchIconStartPadding = searchView.D.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    int extraPadding = 0;
                    // When b0 is set, the icon width plus its margin is added, so the dropdown
                    // still lines up with J.
                    if (searchView.b0) {
                        int searchIconWidth = resources.getDimensionPixelSize(R.dimen.mtrl_searchview_icon_width);
                        int searchIconMargin = resources.getDimensionPixelSize(R.dimen.mtrl_searchview_icon_margin);
                        extraPadding = searchIconWidth + searchIconMargin;
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.B;
                    // getPadding fills rect with the dropdown background's padding, which the
                    // offset and width then compensate for so the visible list, not its padded
                    // box, aligns.
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In RTL only the left padding is undone; in LTR the offset is the start
                    // padding minus left padding and extra. Example: start padding 16, rect.left 8
                    // and extra 0 give an offset of 8.
                    int dropDownPadding = isRtl ? -rect.left : searchIconStartPadding - (rect.left + extraPadding);
                    autoCompleteTextView.setDropDownHorizontalOffset(dropDownPadding);
                    // Width example: J width 300, rect left and right 8 each, extra 0, start
                    // padding 16 gives 300 + 8 + 8 + 0 - 16 = 300.
                    autoCompleteTextView.setDropDownWidth(searchView.J.getWidth() + rect.left + rect.right + extraPadding - searchIconStartPadding);
                }
                break;
            default:
                // Any other kind treats target as a PositionListener and only acts while the
                // anchor is visible and a drawable is attached.
                PositionListener positionListener = (PositionListener) target;
                if (positionListener.anchorView.getVisibility() == View.VISIBLE) {
                    AnchoredDrawable tooltipDrawable = positionListener.anchoredDrawable;
                    if (tooltipDrawable != null) {
                        Rect drawingRect = new Rect();
                        positionListener.anchorView.getDrawingRect(drawingRect);
                        // Bounds are taken from the anchor's drawing rect before updateAnchor
                        // runs, so the drawable follows the anchor's new size.
                        tooltipDrawable.setBounds(drawingRect);
                        tooltipDrawable.updateAnchor(positionListener.anchorView, null);
                    }
                }
                break;
        }
    }
}
