/*
 * Holds one quote's text, which QuoteAdapter binds and searches for highlighted matches.
 */
package app.quotes;

public final class QuoteItem {
    public String text;
}
