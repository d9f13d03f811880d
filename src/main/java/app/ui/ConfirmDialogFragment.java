/*
 * Builds a dialog showing the existing_passcode_fragment layout, with a continue button handled by
 * a DialogClickListener bound to this fragment in mode 0 and a cancel button that only dismisses.
 * onCreateDialog depends on the activity captured in onCreate, which the fragment lifecycle runs
 * first, since both the builder and the layout inflation use it as their context.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;

public class ConfirmDialogFragment extends DialogFragment {

    public AppCompatActivity activity;

    public ConfirmDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) activity = (AppCompatActivity) getActivity();

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        View root = View.inflate(activity, R.layout.existing_passcode_fragment, null);
        String positiveText = getText(R.string.continue_dialog) == null ? null : getString(R.string.continue_dialog);
        // The listener gets this fragment so the click can act on the fragment, not just the
        // dialog.
        Dialog.OnClickListener positiveListener = new DialogClickListener(this, 0);

        dialogBuilder.setPositiveButton(positiveText, positiveListener);

        String negativeText = getString(R.string.cancel);
        Dialog.OnClickListener negativeListener = new DismissClickListener(0);

        dialogBuilder.setNegativeButton(negativeText, negativeListener);

        dialogBuilder.setView(root);


        Dialog existingPasscodeDialog = dialogBuilder.create();
        // Both flags are turned off on the dialog, so outside touches and the back key do not
        // cancel it and the two buttons are the way out.
        existingPasscodeDialog.setCanceledOnTouchOutside(false);
        existingPasscodeDialog.setCancelable(false);

        return existingPasscodeDialog;
    }

}
