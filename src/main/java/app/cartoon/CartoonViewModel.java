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
}
