// Stand-in: LiveData names that app.quotes.TaskRunnable (kind 14) calls; members are the called ones only.
package androidx.lifecycle

/** LiveData.mDataLock. */
val LiveData<*>.a: Any get() = mDataLock

/** LiveData.mPendingData. */
var LiveData<*>.f: Any?
    get() = mPendingData
    set(value) {
        mPendingData = value
    }

/** LiveData.NOT_SET. */
val k_2: Any get() = LiveData.NOT_SET

/** MutableLiveData.setValue. */
fun <T> MutableLiveData<T>.i(value: T) = setValue(value)
