/*
 * Callback that receives a product together with the chosen Quantity and a price.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount2.Quantity;

import java.math.BigDecimal;

public interface AmountListener<P> {
	void onAmountSelected(P product, Quantity amount, BigDecimal price);
}
