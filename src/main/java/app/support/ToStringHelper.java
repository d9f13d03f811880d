package app.support;

/** Holds the screen a deferred step acts for (TaskRunner kinds 8 and 22 read owner). */
public final class ToStringHelper {
    public final Object owner;

    public ToStringHelper(Object owner) {
        this.owner = owner;
    }
}
