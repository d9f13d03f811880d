/*
 * Plain mutable data holder for one item's text, position, colour and string arrays, with no
 * behaviour.
 */
package app.payment;

public final class ItemInfo {
    public String label;
    public int position;
    public String[] keys;
    public String[] values;
    public String title;
    public String[] prices;
    public String[] orderIds;
    public int color;
}
