package appcheck;

import app.dispatch.Logger2;

import store.PersistenceStore;

/**
 * Holds the per-app PersistenceStore; the owner assigns store after construction.
 */
public final class AppCheckStorage {

    public static final Logger2 TAG = new Logger2(AppCheckStorage.class.getSimpleName(), 1) ;

    public PersistenceStore store;

}
