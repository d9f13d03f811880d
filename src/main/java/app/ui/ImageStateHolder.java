package app.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * The shop screens' view model, shared by the activity's fragments (HomePagerFragment,
 * ImageGridFragment).
 */
public class ImageStateHolder extends ViewModel {
  public final SavedStateHandle savedState;

  public ImageStateHolder(SavedStateHandle savedState) {
    this.savedState = savedState;
  }
}
