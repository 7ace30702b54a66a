/*
 * Read side of a BigDecimal quantity, which QuantityEditor pairs with QuantitySetter.
 */
package eu.pelravex.vas.amount2;

import java.math.BigDecimal;

public interface QuantityProvider {

  public BigDecimal getQuantity();
}
