/*
 * Network query for place map info that takes no input. The no-arg constructor builds a fresh
 * PlaceMapInfoRequest, getServiceClass reports PlaceMapInfoService, and fetchResult passes the
 * stored request to that service's fetch to get a PlaceMapInfoResult call.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlaceMapInfoService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class PlaceMapInfoQuery extends BaseNetworkQuery<PlaceMapInfoResult, PlaceMapInfoService, PlaceMapInfoRequest> {

    /**
     * Unlike the other queries in this package, the Parcel constructor here is protected.
     */
    protected PlaceMapInfoQuery(Parcel source) {
        super(source);
    }

    public PlaceMapInfoQuery() {
        super(new PlaceMapInfoRequest());
    }

    @Override
    protected ServiceCall<PlaceMapInfoResult> fetchResult(PlaceMapInfoService service, PlaceMapInfoRequest request) {
        return service.fetch(request);
    }

    @Override
    public Class<PlaceMapInfoService> getServiceClass() {
        return PlaceMapInfoService.class;
    }

    public static final Parcelable.Creator<PlaceMapInfoQuery> CREATOR = new ClassParcelableCreator<PlaceMapInfoQuery>(
            PlaceMapInfoQuery.class);
}
