/*
 * Named, flagged item with a quantity, an amount and a config.
 */
package eu.pelravex.vas.amount;

import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.money.HasAmount;

public interface QuantityVariantItem extends Item, FlaggedNamedItem, QuantityHolder, HasAmount {
}
