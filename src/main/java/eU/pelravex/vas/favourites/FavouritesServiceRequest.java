/*
 * Request for the full favourites screen. The no-argument constructor fixes the command to
 * FavouritesCommand.createFavourites, and createCall posts it through fetchFavourites, which
 * yields a FavouritesResult. The parcel constructor restores a request from a parcel.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class FavouritesServiceRequest extends BaseRequest<FavouritesResult, FavouritesApi, FavouritesCommand> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FavouritesServiceRequest> CREATOR = new ParcelCreator<>(FavouritesServiceRequest.class);

	public FavouritesServiceRequest() {
		super(FavouritesCommand.createFavourites());
	}

	protected FavouritesServiceRequest(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<FavouritesApi> getServiceClass() {
		return FavouritesApi.class;
	}

	@Override
	protected Call2<FavouritesResult> createCall(FavouritesApi api, FavouritesCommand command) {
		return new RetrofitCall<>(api.fetchFavourites(command));
	}
}
