// Stand-in: Firebase components internal that app.billing.ConfigFetcher (create) calls; the app creates none of these; members are the called ones only.
package app.inject;

import app.di.ComponentSource;

/** ComponentFactory: builds a component from its container. */
public interface ComponentFactory {
    Object create(ComponentSource container);
}
