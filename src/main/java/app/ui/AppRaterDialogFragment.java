/*
 * Shows a dialog built from a custom layout with two buttons. It clears both cancel flags on the
 * dialog. Each button's RateDialogListener receives this fragment and is told apart by the code 0
 * or 1.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class AppRaterDialogFragment extends DialogFragment {
	public AppCompatActivity activity;
	public SharedPreferences.Editor appRaterEditor;

	public AppRaterDialogFragment() {
		new Handler();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// If the fragment has no host activity, activity stays null, and onCreateDialog depends on
		// it.
		if (getActivity() != null) {
			this.activity = (AppCompatActivity) getActivity();
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
		View inflate = View.inflate(this.activity, 2131493013, null);
		// The editor on the "appRater" preferences is kept in a field that the listeners' fragment
		// reference exposes. The apply call commits nothing, because no values have been put yet.
		this.appRaterEditor = this.activity.getSharedPreferences("appRater", 0).edit();
		this.appRaterEditor.apply();
		String positiveText = getString(2131952380);
		RateDialogListener positiveListener = new RateDialogListener(this, 0);
		alertDialogBuilder.setPositiveButton(positiveText, positiveListener);
		String negativeText = getString(2131951694);
		RateDialogListener negativeListener = new RateDialogListener(this, 1);
		alertDialogBuilder.setNegativeButton(negativeText, negativeListener);
		alertDialogBuilder.setView(inflate);
		Dialog dialog = alertDialogBuilder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		return dialog;
	}
}
