package app.result;

/**
 * The value ActionTask kind 18 hands to a ResultSink.
 */
public final class ResultPayload {
    public Object value;
}
