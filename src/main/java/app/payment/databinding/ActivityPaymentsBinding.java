package app.payment.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout activity_payments (built by PaymentsActivity after its own view checks).
 */
public final class ActivityPaymentsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;

    public ActivityPaymentsBinding(CoordinatorLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
