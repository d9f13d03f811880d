// Stand-in: support-v4 ResultReceiver internals (IResultReceiver binder and its stub) that com.myApp.parcel.ParcelableResultReceiver (a ResultReceiver copy) uses; members are the called ones only.
package com.myApp.parcel;

import android.os.IInterface;

public interface ResultBinder extends IInterface {
}
