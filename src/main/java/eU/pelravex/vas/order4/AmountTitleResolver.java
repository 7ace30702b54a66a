/*
 * Picks the title string id for an amount, with zero getting its own title.
 */
package eu.pelravex.vas.order4;

import app.res.StringIds;

import java.math.BigDecimal;

public final class AmountTitleResolver {

    public static final int getAmountTitleId(BigDecimal amount) {
        // compareTo ignores scale, so 0 and 0.00 both count as zero, which equals would not do.
        if (amount.compareTo(BigDecimal.ZERO) != 0) {
            return StringIds.amount_title;
        }
        return StringIds.zero_amount_title;
    }
}
