// Stand-in: support-v4 ResultReceiver internals (IResultReceiver binder and its stub) that com.myApp.parcel.ParcelableResultReceiver (a ResultReceiver copy) uses; members are the called ones only.
package com.myApp.parcel;

import android.os.Binder;
import android.os.IBinder;

public class ResultBinderStub extends Binder implements ResultBinder {
    public final Object receiver;

    public ResultBinderStub(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
