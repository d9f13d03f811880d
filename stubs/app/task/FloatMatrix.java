// Stand-in: androidx.loader internal (AsyncTaskLoader load task / LoaderInfo) that ActionTask (kind 0) calls; the app creates none of these; members are the called ones only.
package app.task;

import java.util.concurrent.atomic.AtomicBoolean;

import support.AnimationController;

public class FloatMatrix {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public AnimationController controller;
    public int status;
}
