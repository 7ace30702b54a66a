/*
 * Typed response holding FavouriteShopLists, which FavouritesApi.fetchFavourites returns. It adds
 * no state of its own, only the parcel creator and the constructors.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.favourites.FavouriteShopLists;

public class FavouritesResult extends TypedResponse<FavouriteShopLists> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FavouritesResult> CREATOR = new ParcelCreator<>(FavouritesResult.class);

	public FavouritesResult() {
	}

	protected FavouritesResult(Parcel parcel) {
		super(parcel);
	}
}
