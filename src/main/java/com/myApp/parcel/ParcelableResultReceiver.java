package com.myApp.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.m_2;

/**
 * Parcelable result callback. Only a binder is written to the parcel, so the receiving side gets a
 * binder handle, not this object's state.
 */
public class ParcelableResultReceiver implements Parcelable {

    public ResultBinder binder;

    /**
     * Override to receive a result code and its data.
     *
     * @param resultCode result code as defined by the sender.
     * @param resultData extra data as defined by the sender.
     */
    public void onResult(int resultCode, Bundle resultData) { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Synchronized so concurrent writes create one ResultBinderStub, and every parcel carries
        // the same binder.
        synchronized (this) {
            if (binder == null) {
                binder = new ResultBinderStub(this);
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    public static final Creator<ParcelableResultReceiver> CREATOR
            = new m_2(3);


}
