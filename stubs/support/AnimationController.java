// Stand-in: androidx.loader internal (AsyncTaskLoader load task / LoaderInfo) that ActionTask (kind 0) calls; the app creates none of these; members are the called ones only.
package support;

import loader.LoggingCallback;

public class AnimationController {
    public Object currentTask;
    public Object cancellingTask;
    public boolean abandoned;
    public LoggingCallback callback;

    public void executePending() {
    }
}
