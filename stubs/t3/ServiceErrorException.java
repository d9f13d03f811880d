// Stand-in: play-services ProviderInstaller internal (security provider update) that SslUpdateTask calls; members are the called ones only; the work goes through the served ProviderInstaller.
package t3;

public class ServiceErrorException extends Exception {
    public final int errorCode;

    public ServiceErrorException(int errorCode) {
        this.errorCode = errorCode;
    }
}
