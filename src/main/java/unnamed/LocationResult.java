package unnamed;

import eu.pelravex.vas.locations.model.LocationParam;

/**
 * The outcome of checking a location, correct or not, with the location it was made for.
 */
public interface LocationResult {

    LocationParam getLocationParam();

}
