/*
 * Body naming the REMOVE_ITEM_FROM_FAVOURITES action, with the item ids stored under "Items".
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

@Json
public class RemoveFavouritesCommand extends QueryRequest {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<RemoveFavouritesCommand> CREATOR = new ParcelCreator<>(RemoveFavouritesCommand.class);

	protected RemoveFavouritesCommand(Parcel parcel) {
		super(parcel);
	}

	private RemoveFavouritesCommand(List<Long> itemIds) {
		super(new NamedItem(ActionType.REMOVE_ITEM_FROM_FAVOURITES).putValue("Items", itemIds));
	}

	public static RemoveFavouritesCommand createForItems(List<Long> itemIds) {
		// Sorts the caller's own list, not a copy. An unmodifiable list throws
		// UnsupportedOperationException and a null list throws NullPointerException. For example,
		// ids [9, 2, 5] are sent as [2, 5, 9].
		Collections.sort(itemIds);
		return new RemoveFavouritesCommand(itemIds);
	}
}
