package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binding of layout/bottom_sheet_edit_book: the coordinator root, the sheet's title and its content
 * column. BottomSheetPopup builds it after checking each view.
 */
public final class SheetBinding {
    public final CoordinatorLayout root;
    public final TextView sheetTitle;
    public final LinearLayout content;

    public SheetBinding(CoordinatorLayout root, TextView sheetTitle, LinearLayout content) {
        this.root = root;
        this.sheetTitle = sheetTitle;
        this.content = content;
    }
}
