/*
 * A parcelable service request that loads a places list. It names PlacesListApi as the service
 * class and builds its call by passing the PlacesListResult request to the api's fetch method.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseServiceRequest;

import listing.ItemSourceConsumer;

import eu.pelravex.vas.query.Call2;

public class PlaceLoadTask
		extends BaseServiceRequest<PlacesListRequest, PlacesListApi, PlacesListResult>
		implements ItemSourceConsumer {

	public static final Parcelable.Creator<PlaceLoadTask> CREATOR = new ParcelCreator<PlaceLoadTask>(
			PlaceLoadTask.class);

	public PlaceLoadTask(PlacesListResult task) {
		super(task);
	}

	/**
	 * Rebuilds the request entirely through the base class's parcel constructor.
	 */
	public PlaceLoadTask(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<PlacesListApi> getServiceClass() {
		return PlacesListApi.class;
	}

	@Override
	protected Call2<PlacesListRequest> createCall(PlacesListApi api, PlacesListResult request) {
		return api.fetch(request);
	}

}
