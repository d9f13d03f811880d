// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (kind 0 accept / get) and app.billing.PurchaseTask (mode 0) call; the app creates none of these; members are the called ones only.
package app.rpc;

/** FirebaseClientGrpcMetadataProvider: the default metadata provider (adds nothing here). */
public final class DefaultChannelProvider implements ChannelProvider {
}
