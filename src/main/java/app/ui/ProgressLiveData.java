package app.ui;

import androidx.lifecycle.MutableLiveData;

/**
 * The download progress of DownloadSessionViewModel: the count of items done so far, which
 * ProgressAnimListener reads against the saved totalProgressCount.
 */
public final class ProgressLiveData extends MutableLiveData<Integer> {

	/** Publishes the progress count; the download tasks call it from their own threads too. */
	public void setTotalProgressCount(int value) {
		postValue(value);
	}
}
