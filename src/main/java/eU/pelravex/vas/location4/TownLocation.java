/*
 * JSON- and parcel-ready location made of a town name, which also serves as a location parameter.
 * Equality and hashing use only the town, null included. The parcel form is a single string that
 * subclasses extend after calling super.
 */
package eu.pelravex.vas.location4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.json.Json;

@Json
public class TownLocation implements TownHolder, LocationBase, LocationParam {

    public static final Parcelable.Creator<TownLocation> CREATOR = new ParcelCreator<>(TownLocation.class);

    private String town;

    public TownLocation() {
    }

    /**
     * Protected so subclasses can read the town first and then their own fields.
     */
    protected TownLocation(Parcel in) {
        town = in.readString();
    }

    public TownLocation(String town) {
        this.town = town;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires an exact class match, so a subclass with the same town never equals an instance
        // of this class.
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        TownLocation that = (TownLocation) o;

        return !(town != null ? !town.equals(that.town) : that.town != null);

    }

    @Override public int hashCode() {
        return town != null ? town.hashCode() : 0;
    }

    @Override public String getTown() {
        return town;
    }

    @Override public String toString() {
        // Renders as TownLocation{town='...'} and shows a null town as the text null.
        return "TownLocation{" +
                "town='" + town + '\'' +
                '}';
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(town);
    }
}
