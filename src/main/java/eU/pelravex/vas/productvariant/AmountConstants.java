/*
 * Holds one BigDecimal of 1000, created once in the static initializer and returned by a getter.
 */
package eu.pelravex.vas.productvariant;

import java.math.BigDecimal;

public final class AmountConstants {
    private static final BigDecimal THOUSAND;

    public static final BigDecimal getTHOUSAND() {
        return THOUSAND;
    }

    static {
        THOUSAND = BigDecimal.valueOf(1000L);
    }
}
