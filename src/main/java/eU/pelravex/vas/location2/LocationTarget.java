/*
 * Target that has both a key and coordinates, as used to build map intents.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.matchers.HasKey;

public interface LocationTarget extends HasKey, HasCoordinates {
}
