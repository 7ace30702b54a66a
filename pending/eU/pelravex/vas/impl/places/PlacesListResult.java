/*
 * Result of a places list query, set up with the same PlacesListContent and PlacesListInfo query
 * kinds as PlacesListRequest; getInfo and getInfoQuery both return the info cast to
 * PlacesListInfo.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsListInfo;
import eu.pelravex.vas.impl.items.ItemsListResult;
import eu.pelravex.vas.impl.model.GetDsQueries;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PageableListInfo;

public class PlacesListResult extends ItemsListResult<PlacesListResult, PlacesListContent> {

	@Override
	public AbsListInfo getInfo() {
		return getListInfo();
	}

	@Override
	public PageableListInfo getInfoQuery() {
		return getListInfo();
	}

	public PlacesListResult(Parcel source) {
		super(source, GetDsQueries.PlacesListContent, GetDsQueries.PlacesListInfo);
	}

	public PlacesListResult() {
		super(GetDsQueries.PlacesListContent, GetDsQueries.PlacesListInfo);
	}

	public static final Parcelable.Creator<PlacesListResult> CREATOR = new ClassParcelableCreator<PlacesListResult>(PlacesListResult.class);

	public PlacesListInfo getListInfo() {
		// Calls super.getInfo directly because getInfo is overridden to call back into this
		// method; the cast throws ClassCastException if the stored info is of some other type.
		return (PlacesListInfo) super.getInfo();
	}
}
