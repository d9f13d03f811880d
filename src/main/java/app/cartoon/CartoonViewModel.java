package app.cartoon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CartoonViewModel extends ViewModel {

    public MutableLiveData data;
    public boolean loaded;

    /**
     * Creates data on first use, so callers never receive null.
     */
    public final MutableLiveData getData() {
        if (data == null) {
            data = new MutableLiveData();
        }
        return data;
    }

    /** Whether a sign-in is under way (the step in data is 2), as the sign-in handlers ask. */
    public final boolean isActive() {
        return Integer.valueOf(2).equals(getData().getValue());
    }

    /** The screen state stream (data), as the sign-in handlers name it. */
    public final MutableLiveData getState() {
        return getData();
    }
}
