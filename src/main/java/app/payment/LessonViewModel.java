package app.payment;

import androidx.lifecycle.A_2;
import androidx.lifecycle.K_2;
import androidx.lifecycle.T_2;

public final class LessonViewModel extends T_2 {
    public A_2 category3;
    public A_2 loading2;
    public final K_2 state;

    public LessonViewModel(K_2 state) {
        this.state = state;
    }

    public final A_2 getCategoryData() {
        if (this.category3 == null) {
            this.category3 = new A_2();
        }
        return this.category3;
    }

    public final boolean isLoading() {
        // Only a stored Boolean.TRUE counts. A missing key or any other value gives false.
        return Boolean.TRUE.equals(this.state.b("loadingStatus"));
    }

    public final int getLessonCategory() {
        // A missing category reads as 0. A stored value that is not an Integer throws
        // ClassCastException.
        Integer category = (Integer) this.state.b("lessonCategory");
        if (category == null) {
            return 0;
        }
        return category.intValue();
    }
}
