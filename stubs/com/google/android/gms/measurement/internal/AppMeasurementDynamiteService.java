// Stand-in: play-services-measurement internal that ArticleDownloadTask (mode 1) and MultiActionTask (kind 2) call; the app creates none of these; members are the called ones only.
package com.google.android.gms.measurement.internal;

import N3.k0_2;

public class AppMeasurementDynamiteService {
    public k0_2 a;
}
