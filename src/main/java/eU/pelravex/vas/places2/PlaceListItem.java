/*
 * SectionContent subtype with no fields of its own. It is marked @Json and has a CREATOR so it can
 * be restored from a Parcel.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.list.SectionContent;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceListItem extends SectionContent {

    public static final Parcelable.Creator<PlaceListItem> CREATOR = new ParcelCreator<>(PlaceListItem.class);

    public PlaceListItem() {
    }

    public PlaceListItem(Parcel in) {
        super(in);
    }
}
