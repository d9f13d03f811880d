// Stand-in: Firebase Storage network internal that app.ui.SwitchRunnable (download-url fetch) calls; the app creates none of these; members are the called ones only.
package storage.request;

import java.io.IOException;

import org.json.JSONObject;

public class StorageRequest {
    public IOException exception;
    public int resultCode;
    public JSONObject resultBody = new JSONObject();

    public boolean isResultOk() {
        return resultCode >= 200 && resultCode < 300;
    }

    public JSONObject getResultBody() {
        return resultBody;
    }
}
