// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.inject;

/** Qualified: a component type under a qualifier annotation. */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
