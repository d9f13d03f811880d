/*
 * Wraps a single object, set once at construction and exposed as a final field.
 */
package app.components;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
