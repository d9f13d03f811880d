// Stand-in: Play services internal interface that ActionDelegate implements; the app creates none of these; members are the called ones only. (none are called).
package com.google.android.gms.common.internal;

public interface e_2 {
}
