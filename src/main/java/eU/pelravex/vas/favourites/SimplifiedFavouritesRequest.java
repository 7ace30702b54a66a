/*
 * Request for the simplified favourites list. It sends a new SimplifiedFavouritesCommand through
 * FavouritesApi.fetchSimplifiedFavourites and yields a ListResult.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class SimplifiedFavouritesRequest extends BaseRequest<ListResult, FavouritesApi, SimplifiedFavouritesCommand> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<SimplifiedFavouritesRequest> CREATOR = new ParcelCreator<>(SimplifiedFavouritesRequest.class);

	public SimplifiedFavouritesRequest() {
		// Each instance gets its own command; the command takes no parameters.
		super(new SimplifiedFavouritesCommand());
	}

	protected SimplifiedFavouritesRequest(Parcel parcel) {
		super(parcel);
	}

	/**
	 * Retrieve service class used by this request
	 *
	 * @return Service class used by this request
	 */
	@Override
	public Class<FavouritesApi> getServiceClass() {
		return FavouritesApi.class;
	}

	@Override
	protected Call2<ListResult> createCall(FavouritesApi service, SimplifiedFavouritesCommand param) {
		// Wraps the unexecuted Retrofit call, so callers work only with Call2.
		return new RetrofitCall<>(service.fetchSimplifiedFavourites(param));
	}
}
