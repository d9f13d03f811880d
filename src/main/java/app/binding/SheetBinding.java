package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/bottom_sheet_edit_book: the coordinator root, the sheet's title and its content
 * column. BottomSheetPopup builds it after checking each view.
 */
public final class SheetBinding {
    public final CoordinatorLayout root;
    public final TextView sheetTitle;
    public final LinearLayout content;
    /** The features list of the lesson-features sheet (TaskRunnable kind 25); null for the edit-book sheet. */
    public final RecyclerView list;

    public SheetBinding(CoordinatorLayout root, TextView sheetTitle, LinearLayout content) {
        this.root = root;
        this.sheetTitle = sheetTitle;
        this.content = content;
        this.list = null;
    }

    /** The lesson-features sheet: the coordinator root, the sheet column and its list (no title view). */
    public SheetBinding(CoordinatorLayout root, LinearLayout content, RecyclerView list) {
        this.root = root;
        this.sheetTitle = null;
        this.content = content;
        this.list = list;
    }
}
