/*
 * Gives access to an item's pricing section.
 */
package eu.pelravex.vas.availability;

import eu.pelravex.vas.productsections.ProductSection;

public interface HasPricing {

    ProductSection getPricing();
}
