// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.provider;

/** HeartBeatController: the service the registered component asks a provider for. */
public interface ProvidedService {
}
