package app.async;

/**
 * Untyped producer of one Object, taking no argument.
 */
public interface ValueSupplier {

    /**
     * Gets a result.
     */
     Object get();
}
