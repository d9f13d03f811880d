// Stand-in: R8-merged Parcelable.Creator (placed under material's datepicker package) that com.myApp.parcel.ParcelableResultReceiver (kind 3) uses as its CREATOR; members are the called ones only.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class m_2 implements Parcelable.Creator {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
