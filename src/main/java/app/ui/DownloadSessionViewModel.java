package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.A_2;
import androidx.lifecycle.K_2;
import androidx.lifecycle.T_2;

import com.myApp.mazala.kuakiroho.R;

import app.helper.FragmentTransactions;
import app.log.DebugLogger;
import j.j_2;
import x0.D_2;
import x0.W_2;
import x0.a_2;

public final class DownloadSessionViewModel extends T_2 {
	
	private static final String QUARTER_WEEKS_KEY = "quarterWeeks";

	public final K_2 savedState;

	public final A_2 progressLiveData = new A_2();

	private static final String TOTAL_PROGRESS_KEY = "totalProgressCount";

	public DownloadSessionViewModel( K_2 savedState ) {
		super();
		new A_2();
		this.savedState = savedState ;

	}

	/**
	 * Session 0 only shows a toast. Any other value puts a new DownloadFragment, with the session
	 * under "session", into downloadActivityFragment with the tag "downloadSession".
	 */
	public static void showDownloadSession(j_2 act, int session ){
		if(session == 0) {
			Toast.makeText(act, "kuna changamoto kwenye mfumo", Toast.LENGTH_SHORT).show();
			return;
		}

		W_2 manager = act.w(); 
		a_2 transaction = FragmentTransactions.beginTransaction(manager, manager );

		DownloadSessionViewModel vModel = DownloadFragment.pauseViewModel;
		Bundle args = DebugLogger.intBundle(session ,"session") ;
		D_2 fragment = new DownloadFragment();
		fragment.Z(args); 
		transaction.l(R.id. downloadActivityFragment, fragment, "downloadSession"); 
		transaction.c(null); 
		transaction.f(); 

	}

	public void setTotalProgressCount(int value) {
		savedState.c(value, TOTAL_PROGRESS_KEY); 
	}

	public int getQuarterWeeks() {
		// A missing key reads as 0.
		Integer value = (Integer) savedState.b(QUARTER_WEEKS_KEY); 
		int qWeeks = 0;
		if( value != null ) {
			qWeeks = value.intValue();
		}

		return qWeeks;
	}

	public void setQuarterWeeks(int value){
		savedState.c(value , QUARTER_WEEKS_KEY); 
	}

}
