// Stand-in: firebase-functions / firebase dagger-factory internal that app.components ModuleProviderFactory, ProviderFactory and ConfigFactory call; the app creates none of these; members are the called ones only.
package store;

import fields.FieldHolder;

public final class ValueProvider {
    public static final FieldHolder fieldHolder = new FieldHolder();
}
