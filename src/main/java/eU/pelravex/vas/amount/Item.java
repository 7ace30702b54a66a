/*
 * Parametrized entity that also provides a quantity.
 */
package eu.pelravex.vas.amount;

import eu.pelravex.vas.amount2.QuantityProvider;

public interface Item extends ParamEntity, QuantityProvider {
}
