// Stand-in: play-services-measurement internal (package-manager wrapper check) that ActionTask (initialize) calls; the app creates none of these; members are the called ones only.
package app.lesson;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageInfoHelper {
    private final PackageManagerWrapper wrapper;

    private PackageInfoHelper(PackageManagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static PackageInfoHelper of(Context context) {
        return new PackageInfoHelper(Wrappers.packageManager(context));
    }

    public boolean isRestricted() {
        return wrapper.isCallerInstantApp();
    }
}
