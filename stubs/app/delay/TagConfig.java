// Stand-in: library internal (view tag keys for a timing stamp) that app.delay.TaskRunner (kind 1) calls; the app creates none of these; members are the called ones only.
package app.delay;

/** The tag key to stamp on views and the tag key to clear; -1 means none. */
public final class TagConfig {
    public final int setKey;
    public final int clearKey;

    public TagConfig(int setKey, int clearKey) {
        this.setKey = setKey;
        this.clearKey = clearKey;
    }
}
