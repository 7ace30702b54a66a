/*
 * Request that fetches delivery times: the default constructor supplies a new DeliveryTimesConfig
 * as the body, getServiceClass names DeliveryTimesApi as the service, and createCall invokes that
 * service's fetch method with the config.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class DeliveryTimeSelector extends BaseRequest<DeliveryTimesResult, DeliveryTimesApi, DeliveryTimesConfig> {

	public static final Parcelable.Creator<DeliveryTimeSelector> CREATOR = new ParcelCreator<>(
			DeliveryTimeSelector.class);

	public DeliveryTimeSelector() {
		super(new DeliveryTimesConfig());
	}

	protected DeliveryTimeSelector(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<DeliveryTimesApi> getServiceClass() {
		return DeliveryTimesApi.class;
	}

	@Override
	protected Call2<DeliveryTimesResult> createCall(DeliveryTimesApi service, DeliveryTimesConfig request) {
		return service.fetchDeliveryTimes(request);
	}
}
