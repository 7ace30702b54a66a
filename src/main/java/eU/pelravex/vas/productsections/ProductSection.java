/*
 * Seven product section constants; their ordinals follow this declaration order.
 */
package eu.pelravex.vas.productsections;

import eu.pelravex.vas.model.json.Json;

@Json
public enum ProductSection {
	DETAILS, PRODUCTS_LIST, DESCRIPTION, COMMENTS, EVENTS, MAP, PRODUCT_PLACES_LIST
}
