/*
 * Joins QuantitySetter and QuantityProvider into one type that can both write and read a
 * BigDecimal quantity.
 */
package eu.pelravex.vas.amount2;

public interface QuantityEditor extends QuantitySetter, QuantityProvider{
}
