/*
 * Info block for a places list with no fields of its own; content and parcelling come from
 * AbsItemsListInfo, and PlacesListResult casts its info to this type.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListInfo;
import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class PlacesListInfo extends AbsItemsListInfo {

    public static final Parcelable.Creator<PlacesListInfo> CREATOR = new ClassParcelableCreator<PlacesListInfo>(
            PlacesListInfo.class);
    public PlacesListInfo(Parcel source) {
        super(source);
    }

    public PlacesListInfo() {}
}
