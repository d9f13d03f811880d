// Stand-in: play-services ProviderInstaller internal (security provider update) that SslUpdateTask calls; members are the called ones only; the work goes through the served ProviderInstaller.
package app.ssl;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import t3.ServiceErrorException;
import t3.ServiceUnavailableException;

/**
 * Delegates to the served ProviderInstaller and rethrows its two Play services failures, with
 * their codes, as the app's exceptions; the notifier ignores its tag.
 */
public final class FloatMatrix {
    public static final Notifier notifier = new Notifier();

    public static final class Notifier {
        public void showErrorNotification(int errorCode, Context context, String tag) {
            GoogleApiAvailability.getInstance().showErrorNotification(context, errorCode);
        }
    }

    public static void updateSslContext(Context context) throws ServiceUnavailableException, ServiceErrorException {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            throw new ServiceUnavailableException(e.errorCode);
        } catch (GooglePlayServicesRepairableException e) {
            throw new ServiceErrorException(e.getConnectionStatusCode());
        }
    }
}
