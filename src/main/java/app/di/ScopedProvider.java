/*
 * Caches the first value a wrapped provider produces, so later get calls return that same object.
 * A double-checked lock around the delegate call keeps concurrent callers from creating the value
 * twice.
 */
package app.di;

import com.google.firebase.inject.Provider;

public final class ScopedProvider implements Provider {
    // Marker for a value that has not been created yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so if delegate.get calls back into get on this
                    // thread, the inner call may already have stored a value. A different value
                    // stored that way is rejected.
                    result = delegate.get();
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning " +
                                        "different results: " + current + " & " + result +
                                        ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is not needed once instance is set, and clearing the field lets
                    // it be collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
