/*
 * Write side of a BigDecimal quantity, which QuantityEditor pairs with QuantityProvider.
 */
package eu.pelravex.vas.amount2;

import java.math.BigDecimal;

public interface QuantitySetter {

  public void setQuantity(final BigDecimal value);
}
