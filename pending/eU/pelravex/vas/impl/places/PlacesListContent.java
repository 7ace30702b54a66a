/*
 * Places list content: AbsItemsListContent handles the categories and this subclass stores the
 * place entries. The Parcel constructor reads the superclass data with Category.CREATOR and then
 * the typed list of places, the same order in which writeToParcel writes them.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListContent;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Represents items list with categories
 */
@Json
public class PlacesListContent extends AbsItemsListContent<PlacesListContent, AbsItemsListContent.Category, Place> {

    public static final Parcelable.Creator<PlacesListContent> CREATOR = new ClassParcelableCreator<PlacesListContent>(
            PlacesListContent.class);

    public PlacesListContent(Parcel source) {
        super(source, AbsItemsListContent.Category.CREATOR);
        places = ParcelUtils.readTypedList(source, Place.CREATOR);
    }

    public PlacesListContent() {}

    private List<Place> places;

    @Override
    protected List<Place> getRawItems() {
        return places;
    }

    @Override
    public void setData(List<Place> ds) {
        // Keeps the given list itself, not a copy, so later changes to it show through
        // getRawItems.
        this.places = ds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(places);
    }

}
