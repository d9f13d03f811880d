// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package common;

import app.billing.TaggedHolder;
import support.ViewModelProvider;

public final class StringHelpers {
    public static TaggedHolder toStringHelper(Object self) {
        ViewModelProvider head = new ViewModelProvider(16);
        return new TaggedHolder(7, self.getClass().getSimpleName(), head, head, false);
    }
}
