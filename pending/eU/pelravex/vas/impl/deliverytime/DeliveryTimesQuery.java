/*
 * Network query for delivery times. The no-argument constructor supplies a fixed
 * DeliveryTimesRequest, and getServiceClass names DeliveryTimesService as the service type.
 * runQuery calls getDeliveryTimes on that service with the stored request, returning a call that
 * yields a DeliveryTimesResult.
 */
package eu.pelravex.vas.impl.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DeliveryTimesService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class DeliveryTimesQuery extends BaseNetworkQuery<DeliveryTimesResult, DeliveryTimesService, DeliveryTimesRequest> {

	public static final Parcelable.Creator<DeliveryTimesQuery> CREATOR = new ClassParcelableCreator<>(DeliveryTimesQuery.class);

	public DeliveryTimesQuery() {
		super(new DeliveryTimesRequest());
	}

	protected DeliveryTimesQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<DeliveryTimesResult> runQuery(DeliveryTimesService service, DeliveryTimesRequest request) {
		return service.getDeliveryTimes(request);
	}

	@Override
	public Class<DeliveryTimesService> getServiceClass() {
		return DeliveryTimesService.class;
	}
}
