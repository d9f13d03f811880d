/*
 * Declares one interface constant, DEFAULT_VALUE, fixed at zero.
 */
package app.components;

public interface Defaults {
    int DEFAULT_VALUE = 0;
}
