// Stand-in: androidx.loader internal (AsyncTaskLoader load task / LoaderInfo) that ActionTask (kind 0) calls; the app creates none of these; members are the called ones only.
package loader;

import androidx.lifecycle.MutableLiveData;

public class LoggingCallback extends MutableLiveData<Object> {
}
