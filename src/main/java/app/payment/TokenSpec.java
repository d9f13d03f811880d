/*
 * Plain mutable holder for a title, a level and two string arrays; fields start null or 0.
 */
package app.payment;

public final class TokenSpec {
    public String[] keys;
    public int level;
    public String title;
    public String[] values;
}
