package order;

import java.math.BigDecimal;

public class AmountChecks {

    // Valid when an amount is set; without an amount only when the minimum is not zero.
    public static boolean isValid(BigDecimal amount, BigDecimal minimumAmount) {
        boolean isAmountSet = amount != null;
        boolean isMinZero = minimumAmount.compareTo(BigDecimal.ZERO) == 0;
        // compareTo ignores scale, so 0.00 counts as zero; minimumAmount must be non-null.
        return isAmountSet ? isAmountSet : !isMinZero;
    }

}
