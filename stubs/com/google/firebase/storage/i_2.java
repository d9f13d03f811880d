// Stand-in: Firebase Storage internal (the exception factory) that app.ui.SwitchRunnable (the download-URL branch) calls; the app creates none of these; members are the called ones only.
package com.google.firebase.storage;

public class i_2 {
    /** The StorageException for an http result code and its cause. */
    public static StorageException b(int resultCode, Throwable exception) {
        return StorageException.fromExceptionAndHttpCode(exception, resultCode);
    }
}
