package badge;

/**
 * The number of items in the shop's cart, as last shown on the menu's cart badge.
 */
public final class CartBadge {
    public static int count;

    public static void update(int cartCount) {
        count = cartCount;
    }
}
