/*
 * Handles taps on the quote home screen, picking its behaviour from the action code given at
 * construction. Code 0 opens the QuoteContent activity when either semester's quotes are stored,
 * and otherwise starts a download session. Code 1 starts the same download when the current
 * semester is outdated, and otherwise shows an update dialog whose OK button gets a new listener
 * with code 2. Any other code dismisses through ViewUtils. The branches read the fragment's
 * activity and rootView fields at click time, so clicks only work after the fragment's onCreate
 * and onCreateView have set them.
 */
package app.quotes;

import androidx.viewbinding.ViewBindings;
import app.ui.DownloadSessionViewModel;
import app.util.ViewUtils;

import app.lessons.SwitchRunnable;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Supplies the activity, rootView, layout inflater and strings this listener uses; its fields
     * are read when a click happens, not at construction.
     */
    public final QuoteHomeFragment fragment;
    /**
     * Selects the onClick branch: 0 and 1 have their own cases, and every other value, including
     * the 2 the dialog uses, takes the default branch.
     */
    public final int action ;

    public ActionClickListener2(QuoteHomeFragment quoteAccount, int action) {
        this.action = action ;
        this.fragment = quoteAccount ;
    }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AppCompatActivity activity = fragment.activity ;
        switch (action) {
            case 0:
                 boolean iHaveSemester1Quotes = QuoteContent.hasFirstSemesterData(activity) ;
                 // Short-circuit: the second-semester check runs only when no first-semester data
                 // is found, and either semester being present is enough to open QuoteContent.
                 if (iHaveSemester1Quotes || QuoteContent.hasSecondSemesterData(activity)) {
                     Intent startApp = new Intent(fragment.activity, QuoteContent.class) ;
                     fragment.startActivity(startApp);
                } else {
                    // With neither semester stored, the download session is started instead of the
                    // activity.
                    DownloadSessionViewModel.showDownloadSession(fragment.activity, 107);
                }
                break;
            case 1:
                 // Only the current semester is checked, so an outdated copy of the other semester
                 // never starts a download from here.
                 boolean isSemester1 = QuoteDataFetcher.isInFirstSemester() ;
                 if (isSemester1) {
                     if (QuoteContent.isFirstSemesterOutdated(activity)) {
                         DownloadSessionViewModel.showDownloadSession(fragment.activity, 107);
                     } else {
                         showUpdateDialog(); ;
                     }
                 } else {
                     if (QuoteContent.isSecondSemesterOutdated(activity)) {
                         DownloadSessionViewModel.showDownloadSession(fragment.activity, 107);
                     } else {
                         showUpdateDialog() ;
                     }
                }
                break;
            default:
                // Reached by the dialog's OK button (code 2) and by any other code;
                // ViewUtils.dismissPaymentPrompt gets the fragment's container view and a
                // SwitchRunnable bound to the fragment.
                ViewUtils.dismissPaymentPrompt(fragment.rootView, new SwitchRunnable(fragment, 28));
                break;
        }
    }

    /**
     * Builds the update dialog in view-binding style: required children are looked up in a fixed
     * order, and the first one missing raises a NullPointerException naming its resource, so a
     * layout change fails here instead of later as a null view.
     */
    private void showUpdateDialog() {
        LayoutInflater inflater = fragment.getLayoutInflater() ;
        View view = inflater.inflate(R.layout.dialog_update_check_quotes, null, false);
        if (ViewBindings.findChildViewById(view, R.id.updateTextView) != null) {
            LinearLayout dialogView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialogView);
            if (dialogView != null) {
                MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131296772);
                if (textView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.okButton);
                    if (button != null) {
                        androidx.appcompat.app.AppCompatActivity hostActivity = fragment.activity;
                        int backgroundColor = androidx.core.content.ContextCompat.getColor(hostActivity, R.color.background_color);
                        // Passed straight to ViewUtils.createRoundedDrawable as the corner radius
                        // of the inner panel's background.
                        int radius = 36;
                        dialogView.setBackground(ViewUtils.createRoundedDrawable(hostActivity, backgroundColor, radius));
                        // The message matches the semester picked by the same check onClick used
                        // to get here.
                        if (QuoteDataFetcher.isInFirstSemester()) {
                            textView.setText(fragment.getString(R.string.gasia1_available_text));
                        } else {
                            textView.setText(fragment.getString(R.string.gasia2_available_text));
                        }
                        // A fresh listener with code 2 sends the OK tap to onClick's default
                        // branch.
                        button.setOnClickListener(new ActionClickListener2(fragment, 2));
                        // A clickable root consumes taps on the dialog's background, so they don't
                        // reach the cards underneath.
                        root.setClickable(true);

                        // The overlay goes onto the fragment's container, and here the
                        // SwitchRunnable is bound to this listener, not to the fragment.
                        ViewUtils.showOverlay(root, fragment.rootView, new SwitchRunnable(this, 27));
                        return;
                    }
                    // The throws unwind in reverse lookup order, and each names only the view
                    // whose lookup just failed; for example, a missing OK button reports
                    // R.id.okButton here.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.okButton)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296772)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dialogView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.updateTextView)));
    }
}
