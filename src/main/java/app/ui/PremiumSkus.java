/*
 * Maps premium product identifiers to integer category codes and back. skusForCategory returns the
 * identifiers for a code and throws for an unknown code, while categoryCode maps an identifier
 * back to its code and returns 0 for an unknown one. The two switches must stay in step:
 * "premium_b4" maps to 2560, and 2560 lists premium_b2 and premium_b4.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.List;

public final class PremiumSkus extends ViewModel {
    /**
     * Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
     */
    public static List skusForCategory(int category) {
        switch (category) {
          case 2340: //premium:

            return Arrays.asList("premium", "premium_2", "premium_3", "premium_4");

          case 2420: //premium_i

            return Arrays.asList("premium_i2", "premium_i4");

          case 2560: //premium_b

            return Arrays.asList("premium_b2", "premium_b4");


          case 2780: //premium_k

            return Arrays.asList("premium_k2", "premium_k4");

          case 2910: //premium_p

            return Arrays.asList("premium_p2", "premium_p4");

          case 3120: //premium_w

            return Arrays.asList("premium_w2", "premium_w4");

          case 3560: //premium_c

            return Arrays.asList("premium_c2", "premium_c4");

          default:
            throw new IllegalArgumentException("Invalid category");
        }
    }
    
    /**
     * A null sku makes the string switch throw NullPointerException. The 0 returned for an unknown
     * sku matches no case in skusForCategory, so passing it back there throws.
     */
    public static int categoryCode(@NonNull String sku) {
        switch (sku) {
          case "premium":
          case "premium_2":
          case "premium_3":
          case "premium_4":
            return 2340;

          case "premium_i2":
          case "premium_i4":
            return 2420;

          case "premium_b2":
          case "premium_b4":
            return 2560;

          case "premium_k2":
          case "premium_k4":
            return 2780;

          case "premium_p2":
          case "premium_p4":
            return 2910;

          case "premium_w2":
          case "premium_w4":
            return 3120;

          case "premium_c2":
          case "premium_c4":
            return 3560;

          default:
            return 0;
        }
    }
    
}
