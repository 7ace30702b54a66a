/*
 * List data for the places screen, holding a PlaceList of PlaceStatusInfo items. It is tied to the
 * PlacesListContent and PlacesListInfo screen types, passed in that order by both constructors.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.list.ContentListData;

public class PlacesListRequest extends ContentListData<PlaceList, PlaceStatusInfo> {
    public static final Parcelable.Creator<PlacesListRequest> CREATOR = new ParcelCreator<>(PlacesListRequest.class);

    public PlacesListRequest() {
        super(ScreenType2.PlacesListContent, ScreenType2.PlacesListInfo);
    }

    public PlacesListRequest(Parcel in) {
        super(in, ScreenType2.PlacesListContent, ScreenType2.PlacesListInfo);
    }

    @Override
    public PlaceResult getFilter() {
        return (PlaceResult) super.getFilter();
    }
}
