/*
 * A ViewModel whose constructor takes a SavedStateHandle but keeps no field, so instances hold no
 * state.
 */
package app.stories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class StoriesViewModel extends ViewModel {

	public StoriesViewModel(SavedStateHandle savedStateHandle) {
		new MutableLiveData() ;
	}
	
}
