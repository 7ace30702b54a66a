/*
 * Implemented by parameters so PriceCalculator can choose an accumulator by their mode.
 */
package eu.pelravex.vas.pricing;

public interface Priceable {

	PriceMode getPriceMode();
}
