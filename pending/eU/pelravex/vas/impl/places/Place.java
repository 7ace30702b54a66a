/*
 * Holds one place entry of an items list, adding a PlaceStatus to the fields inherited from
 * AbsItemsListContent.Item. A parcel round trip writes the inherited fields first and the status
 * last, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListContent;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.places.PlaceStatus;

import java.math.BigDecimal;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class Place extends AbsItemsListContent.Item {
    private PlaceStatus status;

    public static final Parcelable.Creator<Place> CREATOR = new ClassParcelableCreator<Place>(Place.class);
    public Place(Parcel source) {
        super(source);
        status = source.readParcelable(PlaceStatus.class.getClassLoader());
    }

    /**
     * The parameters list id seventh, but it is passed to the superclass first; status is stored
     * as given and may be null.
     */
    public Place(String nameFromGetDs, String nameFromPlacesList, BigDecimal avgMark, String avgMarkStr, List<String> labels, List<Property> properties, long id, PlaceStatus status) {
        super(id, nameFromGetDs, nameFromPlacesList, avgMark, avgMarkStr, labels, properties);
        this.status = status;
    }

    public Place() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(status, 0);
    }

    public PlaceStatus getStatus() {
        return status;
    }
}
