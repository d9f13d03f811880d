// Stand-in: Firebase Storage network internal that app.ui.SwitchRunnable (download-url fetch) calls; the app creates none of these; members are the called ones only.
package storage.request;

public class MetadataRequest extends StorageRequest {
    public final Object storageUri;
    public final Object app;

    public MetadataRequest(Object storageUri, Object app) {
        this.storageUri = storageUri;
        this.app = app;
    }
}
