/*
 * Exposes a BigDecimal amount, which AmountExtractor reads for currency formatting.
 */
package ui.product;

import java.math.BigDecimal;

public interface HasAmount
{
	BigDecimal getAmount();
}
