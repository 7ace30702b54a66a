/*
 * Marker type for show-locations parameters; it adds nothing to AppIdParam.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.vas.actions.AppIdParam;

public interface ShowLocationsActionParam extends AppIdParam
{
}
