/*
 * Request that removes favourite items by id. The constructor builds a RemoveFavouritesCommand
 * from the ids, and createCall sends it through FavouritesApi.removeFavourites, wrapping the
 * Retrofit call as a Call2 that yields a SingleResultResponse.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

import java.util.List;

public class FavouritesRemoveRequest extends BaseRequest<SingleResultResponse, FavouritesApi, RemoveFavouritesCommand> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FavouritesRemoveRequest> CREATOR = new ParcelCreator<>(FavouritesRemoveRequest.class);

	protected FavouritesRemoveRequest(Parcel parcel) {
		super(parcel);
	}

	public FavouritesRemoveRequest(List<Long> itemIds) {
		// The command factory sorts this list in place, so the list must be mutable.
		super(RemoveFavouritesCommand.createForItems(itemIds));
	}

	@Override
	public Class<FavouritesApi> getServiceClass() {
		return FavouritesApi.class;
	}

	@Override
	protected Call2<SingleResultResponse> createCall(FavouritesApi service, RemoveFavouritesCommand param) {
		return new RetrofitCall<>(service.removeFavourites(param));
	}
}
