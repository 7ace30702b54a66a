/*
 * Selects how PriceCalculator prices a parameter's selected options.
 */
package eu.pelravex.vas.pricing;

import eu.pelravex.vas.model.json.Json;

@Json
public enum PriceMode {

	NONE,
	ADD_OR_SUBTRACT,
	ADD_ONLY,
	COMBINATION
}
