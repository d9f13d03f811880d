/*
 * Holds purchase-screen state in two lazily created LiveData values and a SavedStateHandle. The
 * handle's "loadingStatus" and "lessonCategory" entries survive process recreation, unlike the
 * LiveData fields.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class LessonViewModel extends ViewModel {
    /**
     * Created on the first getCategoryData call, so reading the field directly before that gives
     * null.
     */
    public MutableLiveData category3;
    public MutableLiveData loading2;
    public final SavedStateHandle state;

    public LessonViewModel(SavedStateHandle state) {
        this.state = state;
    }

    public final MutableLiveData getCategoryData() {
        if (this.category3 == null) {
            this.category3 = new MutableLiveData();
        }
        return this.category3;
    }

    public final boolean isLoading() {
        // False when the key is missing or holds anything other than Boolean.TRUE.
        return Boolean.TRUE.equals(this.state.get("loadingStatus"));
    }

    public final int getLessonCategory() {
        // A missing key returns 0; a stored value that is not an Integer makes this cast throw
        // ClassCastException.
        Integer category = (Integer) this.state.get("lessonCategory");
        if (category == null) {
            return 0;
        }
        return category.intValue();
    }

    /** The quarter-loading value (DeferredAction case 16 resets it to 0), created on first use like getCategoryData. */
    public final MutableLiveData getLoadingLive() {
        if (this.loading2 == null) {
            this.loading2 = new MutableLiveData();
        }
        return this.loading2;
    }
}
