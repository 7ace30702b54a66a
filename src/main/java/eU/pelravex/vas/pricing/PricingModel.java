/*
 * Contract PriceCalculator fulfils: feed selections per parameter through applyOptions, then read
 * getTotal.
 */
package eu.pelravex.vas.pricing;

import java.math.BigDecimal;
import java.util.Collection;

public interface PricingModel<Param, Option> {

	BigDecimal getTotal();

	void applyOptions(Param parameter, Collection<Option> options);
}
