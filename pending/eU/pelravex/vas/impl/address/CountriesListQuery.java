/*
 * Query that asks the service for countries matching an optional prefix, passing that same prefix
 * as the query's String parameter.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.CountriesListRequest;
import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class CountriesListQuery extends ReturnedParamQuery<CountriesListResult, Service,
													   CountriesListRequest, String> {

	public static final Parcelable.Creator<CountriesListQuery> CREATOR = new ClassParcelableCreator<CountriesListQuery>(CountriesListQuery.class);

	public CountriesListQuery(String prefix) {
		super(new CountriesListRequest(prefix), prefix);
	}

	public CountriesListQuery() {
		// The cast selects the String constructor over the Parcel one, since a bare null would
		// match both.
		this((String) null);
	}

	protected CountriesListQuery(Parcel source) {
		super(source);
	}

	@Override
	protected ServiceCall<CountriesListResult> executeRequest(Service service, CountriesListRequest request) {
		// Delegates straight to the service.
		return service.send(request);
	}

	@Override
	public Class<Service> getServiceClass() {
		return Service.class;
	}

}
