/*
 * Query body for the favourites screen. The public way to build one is createFavourites, which
 * wraps a single PageQuery for ScreenType2.Favourites; the protected parcel constructor serves
 * CREATOR.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class FavouritesCommand extends QueryRequest {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FavouritesCommand> CREATOR = new ParcelCreator<>(FavouritesCommand.class);

	protected FavouritesCommand(Parcel parcel) {
		super(parcel);
	}

	/**
	 * Private, so outside code must go through the factory.
	 */
	private FavouritesCommand(QueryBase... request) {
		super(request);
	}

	public static FavouritesCommand createFavourites() {
		return new FavouritesCommand(new PageQuery(ScreenType2.Favourites));
	}
}
