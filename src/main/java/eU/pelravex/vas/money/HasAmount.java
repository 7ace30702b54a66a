/*
 * Exposes a BigDecimal amount, which AmountExtractor reads through getValue3.
 */
package eu.pelravex.vas.money;

import java.math.BigDecimal;

public interface HasAmount {
	BigDecimal getValue3();
}
