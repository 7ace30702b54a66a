/*
 * Holds a JSON-mapped, parcelable list of countries, each carrying a single code string.
 * CountryList exposes its countries as the items of an ItemCollection, and each Country also
 * serves as a LocationSummary whose text is that code. Both classes parcel the parent state first
 * and their own field after it, and their Parcel constructors read back in that same order.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class CountryList extends ItemCollection<CountryList.Country> {

    public static final Parcelable.Creator<CountryList> CREATOR = new ParcelCreator<>(CountryList.class);

    /**
     * Stays null after the no-arg constructor until something fills it; getItems hands it back
     * unchanged.
     */
    private List<Country> countries;

    public CountryList() {
    }

    public CountryList(Parcel in) {
        super(in);
        // Read after the parent state, matching writeToParcel, which writes the list after super's
        // fields.
        countries = ParcelUtils.readTypedList(in, Country.CREATOR);
    }

    @Override
    public List<Country> getItems() {
        return countries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(countries);
    }

    @Json
    public static class Country extends ItemCollection.CollectionItem implements LocationSummary {
        public static final Parcelable.Creator<Country> CREATOR = new ParcelCreator<>(Country.class);

        private String code;

        public Country() {
        }

        public Country(Parcel in) {
            super(in);
            code = in.readString();
        }

        /**
         * Two countries match only when they are the same runtime class, the parent state compares
         * equal and their codes match, with two null codes counting as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }

            Country country = (Country) o;

            return code != null ? code.equals(country.code) : country.code == null;
        }

        @Override
        public int hashCode() {
            // Folds the code's hash into the parent hash, with 0 standing in for a null code.
            int result = super.hashCode();
            result = 31 * result + (code != null ? code.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(code);
        }

        /**
         * The summary text is the raw code, which may be null.
         */
        @Override
        public String getText() {
            return code;
        }
    }
}
