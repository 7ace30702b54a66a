/*
 * Network query that fetches the taxi profile for a shop. The constructor wraps the shop id in a
 * TaxiProfileRequest, getServiceClass names TaxiProfileService, and fetchResult passes the request
 * to that service's getTaxiProfile call.
 */
package eu.pelravex.vas.standalone.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.TaxiProfileService;

public class TaxiProfileQuery extends BaseNetworkQuery<TaxiProfileResult, TaxiProfileService, TaxiProfileRequest> {
	public static final Parcelable.Creator<TaxiProfileQuery> CREATOR = new ClassParcelableCreator<>(TaxiProfileQuery.class);

	public TaxiProfileQuery(long shopId) {
		super(new TaxiProfileRequest(shopId));
	}

	/**
	 * Rebuilds the query from a parcel through the base class.
	 */
	protected TaxiProfileQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<TaxiProfileResult> fetchResult(TaxiProfileService service, TaxiProfileRequest request) {
		return service.getTaxiProfile(request);
	}

	@Override
	public Class<TaxiProfileService> getServiceClass() {
		return TaxiProfileService.class;
	}
}
