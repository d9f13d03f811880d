package app.async;

/**
 * Untyped callback taking one Object and returning nothing.
 */
public interface ValueConsumer {

    /**
     * Performs this operation on the given value.
     */
     void accept(Object throwable);

}
