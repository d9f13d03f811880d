package app.stories;

import androidx.lifecycle.A_2;
import androidx.lifecycle.K_2;
import androidx.lifecycle.T_2;

/**
 * View model for the stories screen; it declares no fields.
 */
public final class StoriesViewModel extends T_2 {

	public StoriesViewModel(K_2 savedStateHandle) {
		new A_2() ;
	}
	
}
