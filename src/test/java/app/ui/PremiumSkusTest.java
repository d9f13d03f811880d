/*
 * Checks PremiumSkus in both directions: each SKU listed for any of seven category codes maps back
 * through categoryCode to that code, two categories have fixed SKU counts, an unknown category
 * throws, and an unrecognised SKU maps to 0.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The product ids that Play Billing sells for each lesson category, and back (job D2). */
public class PremiumSkusTest {
    private static final int[] CATEGORIES = {2340, 2420, 2560, 2780, 2910, 3120, 3560};

    @Test
    public void everyProductOfACategoryMapsBackToThatCategory() {
        for (int category : CATEGORIES) {
            for (Object sku : PremiumSkus.skusForCategory(category)) {
                // The SKU is also the failure message, so a failing assertion names the product.
                assertEquals((String) sku, category, PremiumSkus.categoryCode((String) sku));
            }
        }
        assertEquals(4, PremiumSkus.skusForCategory(2340).size());
        assertEquals(2, PremiumSkus.skusForCategory(3560).size());
    }

    @Test
    public void unknownCategoriesAndProductsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> PremiumSkus.skusForCategory(1234));
        assertEquals(0, PremiumSkus.categoryCode("premium_x2"));
    }
}
