/*
 * Lists the three sentiment levels, negative through positive, for feedback data.
 */
package eu.pelravex.vas.feedback;

import eu.pelravex.vas.model.json.Json;

@Json
public enum Sentiment {
	NEGATIVE,
	NEUTRAL,
	POSITIVE;
}
