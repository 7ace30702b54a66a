/*
 * Query that asks the service for an areas list built from a request context, and can be parcelled
 * to pass between Android components.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.AreasListRequest;
import eu.pelravex.vas.impl.model.ReturnedParamQuery;
import eu.pelravex.vas.request.RequestContext;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class AreasListQuery extends
											   ReturnedParamQuery<AreasListResult, Service, AreasListRequest, String> {

	public static final Parcelable.Creator<AreasListQuery> CREATOR = new ClassParcelableCreator<AreasListQuery>(AreasListQuery.class);

	public AreasListQuery(RequestContext requestContext) {
		// The context key becomes the String parameter of the generic query, next to the request
		// built from the same context.
		super(AreasListRequest.create(requestContext),requestContext.getKey());
	}

	protected AreasListQuery(Parcel source) {
		super(source);
	}

	@Override
	protected ServiceCall<AreasListResult> executeRequest(Service service,
                                                                 AreasListRequest request) {
		// Only hands the prepared request to the service.
		return service.send(request);
	}

	@Override
	public Class<Service> getServiceClass() {
		return Service.class;
	}

}
