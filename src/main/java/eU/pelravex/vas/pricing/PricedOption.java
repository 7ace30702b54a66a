/*
 * A selectable option with an amount and text; ADD_ONLY skips it when isPriceExcluded is true.
 */
package eu.pelravex.vas.pricing;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.money.HasAmount;

public interface PricedOption extends HasAmount, HasText {

	boolean isPriceExcluded();
}
