/*
 * Query body asking for the SIMPLIFIED_FAVOURITE_PRODUCTS_LIST screen. The public constructor
 * always builds that single PageQuery, and the parcel constructor restores it through CREATOR.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class SimplifiedFavouritesCommand extends QueryRequest {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<SimplifiedFavouritesCommand> CREATOR = new ParcelCreator<>(SimplifiedFavouritesCommand.class);

	public SimplifiedFavouritesCommand() {
		super(new PageQuery(ScreenType2.SIMPLIFIED_FAVOURITE_PRODUCTS_LIST));
	}

	protected SimplifiedFavouritesCommand(Parcel parcel) {
		super(parcel);
	}
}
