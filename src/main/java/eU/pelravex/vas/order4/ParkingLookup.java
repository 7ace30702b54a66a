/*
 * Static lookups over product structures and request context. They find a variant by id, with a
 * wrapper that tolerates null, and derive a display label from the town of the request's location
 * parameter.
 */
package eu.pelravex.vas.order4;

import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.location3.HasLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.query.RequestContext;

public final class ParkingLookup {

    public static final Variant findItemById(ProductStructure struct, long id) {
        for (Variant variant : struct.getItems()) {
            // Variants without an id are skipped. The first variant whose id matches is returned,
            // and null if none match.
            if (variant.getId() != null && variant.getId().longValue() == id) {
                return variant;
            }
        }
        return null;
    }

    /**
     * A null id or a null structure yields null without any lookup.
     */
    public static final Variant findItemByNullableId(ProductStructure struct, Long id) {
        if (id == null) {
            return null;
        }
        if (struct == null) {
            return null;
        }
        return findItemById(struct, id.longValue());
    }

    public static final String getDisplayLabel(RequestContext context) {
        ParamSource paramSource = context.params();
        TownLocation town = null;
        LocationBase location = null;
        // Each step may be null or of another location type, and any such gap leads to an empty
        // label.
        HasLocation hasLocation = paramSource != null ? paramSource.getParam() : null;
        if (hasLocation != null) {
            location = hasLocation.getLocation();
        }
        if (location instanceof TownLocation) {
            town = (TownLocation) location;
        }
        // For example, a location that is not a TownLocation, or a context without params, returns
        // "".
        return town != null ? town.getTown() : "";
    }
}
