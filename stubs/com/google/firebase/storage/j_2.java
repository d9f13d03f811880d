// Stand-in: Firebase Storage internal (a reference's storage and location) that app.ui.SwitchRunnable (the download-URL branch) calls; the app creates none of these; members are the called ones only.
package com.google.firebase.storage;

public class j_2 {
    /** The storage the reference belongs to; a is its app. */
    public final Store b = new Store();
    public final Location location = new Location();

    /** The reference's location; c is its http Uri. */
    public Location d() {
        return location;
    }

    public static class Store {
        public Object a;
    }

    public static class Location {
        public Object c;
    }
}
