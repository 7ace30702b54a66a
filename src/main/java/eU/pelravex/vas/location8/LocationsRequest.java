/*
 * Query request for the PRODUCTS_MAP screen, built around a PageQuery.
 */
package eu.pelravex.vas.location8;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;

import eu.pelravex.vas.model.json.Json;

@Json
public class LocationsRequest extends QueryRequest {

    public static final Parcelable.Creator<LocationsRequest> CREATOR = new ParcelCreator<LocationsRequest>(LocationsRequest.class);

    public LocationsRequest() {
        super(createQuery(null));
    }

    public LocationsRequest(Parcel in) {
        super(in);
    }

    /**
     * Adds the area filter to the page query's storage only when one is given. The no-arg
     * constructor passes null, so its query carries no area filter.
     */
    private static QueryBase createQuery(AreaFilter areaFilter) {
        final PageQuery pageQuery = new PageQuery(ScreenType2.PRODUCTS_MAP);
        if (areaFilter != null) {
            AreaFilterRegistrar.addAreaFilter(pageQuery, areaFilter);
		}
		return pageQuery;
	}
}
