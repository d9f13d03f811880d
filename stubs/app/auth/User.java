// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.auth;

/** Firestore's auth User: the signed-in uid, or null when unauthenticated. */
public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && java.util.Objects.equals(uid, ((User) o).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
