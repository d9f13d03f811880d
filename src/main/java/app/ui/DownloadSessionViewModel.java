/*
 * Keeps the download screen's quarter-week count and total progress count in a SavedStateHandle
 * under fixed keys, so both come back with the ViewModel's saved state. The static helper opens a
 * DownloadFragment for a given session number by replacing the download container and pushing that
 * change onto the back stack.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class DownloadSessionViewModel extends ViewModel {
	
	private static final String QUARTER_WEEKS_KEY = "quarterWeeks";

	public final SavedStateHandle savedState;

	public final ProgressLiveData progressLiveData = new ProgressLiveData();

	private static final String TOTAL_PROGRESS_KEY = "totalProgressCount";

	public DownloadSessionViewModel( SavedStateHandle savedState ) {
		super();
		new MutableLiveData();
		this.savedState = savedState ;

	}

	public static void showDownloadSession(AppCompatActivity act, int session ){
		// Session 0 is rejected with a short toast, and no fragment is shown.
		if(session == 0) {
			Toast.makeText(act, "kuna changamoto kwenye mfumo", Toast.LENGTH_SHORT).show();
			return;
		}

		FragmentManager manager = act.getSupportFragmentManager(); 
		FragmentTransaction transaction = manager.beginTransaction();

		DownloadSessionViewModel vModel = DownloadFragment.pauseViewModel;
		Bundle args = new Bundle();
		args.putInt("session", session);
		Fragment fragment = new DownloadFragment();
		fragment.setArguments(args); 
		// Replacing under the tag "downloadSession" with a back-stack entry lets Back return to
		// the previous fragment.
		transaction.replace(R.id. downloadActivityFragment, fragment, "downloadSession"); 
		transaction.addToBackStack(null); 
		transaction.commit(); 

	}

	public void setTotalProgressCount(int value) {
		savedState.set(TOTAL_PROGRESS_KEY, value); 
	}

	public int getQuarterWeeks() {
		// A key that was never set gives 0 instead of failing on unboxing.
		Integer value = (Integer) savedState.get(QUARTER_WEEKS_KEY); 
		int qWeeks = 0;
		if( value != null ) {
			qWeeks = value.intValue();
		}

		return qWeeks;
	}

	public void setQuarterWeeks(int value){
		savedState.set(QUARTER_WEEKS_KEY, value); 
	}

}
