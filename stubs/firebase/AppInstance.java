// Stand-in: firebase-auth internal (token refresher, phone verification) that MultiActionTask (kinds 23-25) calls; the app creates none of these; members are the called ones only.
package firebase;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    public static FirebaseApp forName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
