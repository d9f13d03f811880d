// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.di;

import app.inject.QualifiedKey;

/** ComponentContainer: looks up components by class or by qualified key. */
public interface ComponentSource {
    Object get(Class<?> type);

    Object getProvider(Class<?> type);

    Object getQualified(QualifiedKey key);
}
