/*
 * Shows a full-screen dialog that lists one book's chapter numbers in a grid. onCreate reads the
 * book index from the arguments and caches the host activity. onCreateDialog, which the fragment
 * lifecycle calls after onCreate, uses both to size the grid, fill it with the numbers 1 to the
 * book's chapter count and wrap the layout in an AlertDialog. If the inflated layout lacks any of
 * its three required views, onCreateDialog throws instead of returning a dialog.
 */
package app.bible.ui;

import app.bible.BibleUtils;
import app.ui.PredictiveBackCallback;
import app.ui.SpacingDecoration;
import androidx.appcompat.app.AppCompatActivity;
import com.myApp.mazala.kuakiroho.R;
import androidx.transition.Fade;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import app.util.ViewUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChapterDialogFragment extends DialogFragment {

    /**
     * Set from the "bookIndex" argument; Bundle.getInt gives 0 when the key is absent.
     */
    public int bookIndex;
    /**
     * Cached in onCreate and read by onCreateDialog for resources, the grid and the dialog
     * builder.
     */
    public AppCompatActivity activity;

    @Override public int getTheme() { return R.style.SystemBarStyle_Dialog_Fullscreen; }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle state) {

        View root = getLayoutInflater().inflate(R.layout.bbl_chapter_dialog, null, false);

        // the first required view that is missing is reported below
        int missingId = R.id.chapter_dialog;
        // missingId is moved to the next view's ID just before each lookup, so whichever lookup
        // returns null has its ID ready for the exception at the end.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.chapter_dialog);
        if (recycler != null) {
            missingId = 2131297509;
            if ((Toolbar) ViewBindings.findChildViewById(root, 2131297509) != null) {
                missingId = 2131297510;
                if ((TextView) ViewBindings.findChildViewById(root, 2131297510) != null) {

                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    // Screen width in dp: 1080 px at density 3.0 gives 360 dp, and 360 / 72 gives
                    // 5 columns; the max keeps at least one column on very narrow screens.
                    float dpw = displayMetrics.widthPixels / displayMetrics.density;
                    int columns = Math.max(1, (int) (dpw / 72));

                    recycler.setLayoutManager(new GridLayoutManager(activity, columns));

                    BibleUtils.getBookName(bookIndex);
                    int chapters = BibleUtils.bookChapterCount(bookIndex);
                    Log.e("TAG", "onCreateView: chapters == "+chapters);

                    // Holds the numbers 1 through chapters; a count of 0 or less leaves it empty.
                    ArrayList<Integer> listDays = new ArrayList<>();
                    for (int i = 1; i <= chapters; i++) {
                        listDays.add(i);
                    }

                    MonthAdapter adapter = new MonthAdapter(listDays);
                    recycler.setAdapter(adapter);

                    // Each side of every cell gets 2 dp converted to pixels.
                    int space = ViewUtils.dpToPx(activity, 2);
                    SpacingDecoration spacingItemDecoration = new SpacingDecoration(3);
                    spacingItemDecoration.left = space;
                    spacingItemDecoration.top = space;
                    spacingItemDecoration.right = space;
                    spacingItemDecoration.bottom = space;
                    recycler.addItemDecoration(spacingItemDecoration);

                    ConstraintLayout layout = (ConstraintLayout) root;

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017168);

                    builder.setView(layout);

                    Dialog dialog = builder.create();
                    // Asks for the soft keyboard to be shown when the dialog window gains focus.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                    return dialog;
                }
            }
        }
        // Reached only when a required view lookup failed, and missingId then holds that view's
        // ID.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        // Fades of 200 ms each, for showing and for hiding the fragment's view.
        Fade enterTransition = new Fade();
        enterTransition.setDuration(200L);
        setEnterTransition(enterTransition);
        Fade exitTransition = new Fade();
        exitTransition.setDuration(200L);
        setExitTransition(exitTransition);

        if (getActivity() != null) activity = (AppCompatActivity) getActivity();

        if (getArguments() != null) {
            bookIndex = getArguments().getInt("bookIndex");
        }

        // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new PredictiveBackCallback(
                21,this,false));

    }

}
