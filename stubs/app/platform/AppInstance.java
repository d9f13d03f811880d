// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.platform;

/** FirebaseApp as the component container hands it out. */
public final class AppInstance {
}
