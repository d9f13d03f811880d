package app.async;

/**
 * Untyped one-argument function; input and result are plain Object.
 */
public interface ValueMapper {

    /**
     * Applies this function to the given value.
     */
    Object apply(Object requestSchema);
}
