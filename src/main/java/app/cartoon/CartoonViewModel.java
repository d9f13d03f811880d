package app.cartoon;

import androidx.lifecycle.A_2;
import androidx.lifecycle.T_2;

public final class CartoonViewModel extends T_2 {

    public A_2 data;
    public boolean loaded;

    /**
     * Creates data on first use, so callers never receive null.
     */
    public final A_2 getData() {
        if (data == null) {
            data = new A_2();
        }
        return data;
    }
}
