/*
 * Pageable network query for a places list. It takes an already built PlacesListRequest, reports
 * PlacesListService as the service class, and fetchResult hands the stored request to that
 * service's fetch to get a PlacesListResult call.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.model.PageInfo;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PageableQuery;
import unnamed.PlacesListService;
import eu.pelravex.vas.checkout2.ServiceCall;

/**
 * Fetches content of places list. To get info for this list invoke {@link PlacesListResult#getListInfo()}
 */
public class PlacesListQuery extends BaseNetworkQuery<PlacesListResult, PlacesListService, PlacesListRequest> implements PageableQuery {

    public PlacesListQuery(PlacesListRequest request) {
        super(request);
    }

    @Override
    public Class<PlacesListService> getServiceClass() {
        return PlacesListService.class;
    }

    @Override
	protected ServiceCall<PlacesListResult> fetchResult(PlacesListService service, PlacesListRequest request) {
		return service.fetch(request);
	}

    @Override
    public void setPageRequest(PageInfo pageRequest) {
        // Paging state lives only on the request, and the query keeps none of its own, so setting
        // a page changes the request object shared with anything else that holds it.
        getRequest().setPageRequest(pageRequest);
    }

	public PlacesListQuery(Parcel source) {
		super(source);
	}

	public static final Parcelable.Creator<PlacesListQuery> CREATOR = new ClassParcelableCreator<PlacesListQuery>(PlacesListQuery.class);
}
