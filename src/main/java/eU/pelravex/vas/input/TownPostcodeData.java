/*
 * Postcode value that also carries a town. Equality, hashing and the parcel form are extended to
 * cover the town after the inherited postcode.
 */
package eu.pelravex.vas.input;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.model.json.Json;

@Json
public class TownPostcodeData extends PostcodeData implements TownHolder {

    public static final Parcelable.Creator<TownPostcodeData> CREATOR = new ParcelCreator<>(TownPostcodeData.class);

    private String town;

    public TownPostcodeData() {
    }

    public TownPostcodeData(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the postcode first and the town
        // second.
        town = in.readString();
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        // Town equality is checked only once the postcode matches.
        if (!super.equals(o))
            return false;

        TownPostcodeData that = (TownPostcodeData) o;

        return !(town != null ? !town.equals(that.town) : that.town != null);

    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Combines as 31 times the postcode hash plus the town hash; e.g. a null town leaves just
        // 31 times the postcode hash.
        result = 31 * result + (town != null ? town.hashCode() : 0);
        return result;
    }

    @Override public String getTown() {
        return town;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(town);
    }
}
