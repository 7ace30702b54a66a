package unnamed;

import eu.pelravex.vas.locations.model.LocationParam;

/**
 * Gives the location and the place a marketplace screen was opened for; either may be null.
 */
public interface LocationParamProvider {

    LocationParam getLocationParam();

    Long getPlaceContext();

}
