/*
 * Notified by PriceCalculator when the recorded COMBINATION selections match no priced
 * combination.
 */
package eu.pelravex.vas.pricing;

public interface TotalListener {

	void onMissingCombination();
}
