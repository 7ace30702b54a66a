/*
 * Enableable registry with a location, to which a LocationBase can be added as a listener.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.location3.HasLocation;
import eu.pelravex.vas.location3.LocationBase;

public abstract interface ListenerRegistry extends Enableable, HasLocation {
    public abstract void addListener(LocationBase location);
}
