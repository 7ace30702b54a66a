/*
 * A parcelable, JSON-mapped category group whose items are a list of PlaceStatusInfo entries.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.list.CategoryGroup;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class PlaceList extends CategoryGroup<PlaceList, CategoryGroup.CategoryInfo, PlaceStatusInfo> {

	public static final Parcelable.Creator<PlaceList> CREATOR = new ParcelCreator<PlaceList>(PlaceList.class);

	@Override
	public void setItems(List<PlaceStatusInfo> items) {
		// Keeps the given list itself, without copying, and fetchItems returns that same list.
		this.places = items;
	}

	private List<PlaceStatusInfo> places;

	public PlaceList() {
		super();
	}

	public PlaceList(Parcel in) {
		// Base fields are read first with CategoryInfo's creator, then the places, matching the
		// order in writeToParcel.
		super(in, CategoryGroup.CategoryInfo.CREATOR);
		places = ParcelUtils.readTypedList(in, PlaceStatusInfo.CREATOR);

	}

	@Override
	protected List<PlaceStatusInfo> fetchItems() {
		return places;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(places);
	}

}
