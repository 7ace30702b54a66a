/*
 * Place description payload with no fields of its own; parcelling and JSON handling come from
 * ItemDescription, and CREATOR lets Android rebuild it from a Parcel.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemDescription;
import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class PlaceDescription extends ItemDescription {

    public static final Parcelable.Creator<PlaceDescription> CREATOR = new ClassParcelableCreator<PlaceDescription>(PlaceDescription.class);
    public PlaceDescription() {}

    public PlaceDescription(Parcel source) {
        super(source);
    }
}
