/*
 * List of countries built on BaseAreasList, pairing the inherited prefix with Country items that
 * add a String code to the base id and name. The list and its items both parcel the parent's data
 * first and their own after it. Country equality and hashing extend the base versions with the
 * code.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.HasCode;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class CountriesList extends BaseAreasList<CountriesList.Country> {

	public static final Parcelable.Creator<CountriesList> CREATOR = new
                                                                 ClassParcelableCreator<CountriesList>(CountriesList.class);

	/**
	 * Null when built with the no-argument constructor; getItems then returns null.
	 */
	private List<Country> countries;

	public CountriesList(Parcel source) {
		super(source);
		// Read after the prefix that the parent constructor consumed.
		countries = ParcelUtils.readTypedList(source, Country.CREATOR);
	}

	public CountriesList() {
	}

	public CountriesList(List<Country> countries) {
		this.countries = countries;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the prefix so the order matches the Parcel constructor.
		dest.writeTypedList(countries);
    }

	@Override
	public List<Country> getItems() {
		return countries;
	}

	@Json
	public static class Country extends BaseAreasList.BaseArea implements
																   HasCode {

		public static final Parcelable.Creator<Country> CREATOR = new
                                                               ClassParcelableCreator<Country>(Country.class);

		private String code;

		public Country(Parcel source) {
			super(source);
			// Last value of a Country in the parcel, matching writeToParcel.
			code = source.readString();
		}

		public Country() {
		}

		public Country(String name, long id, String code) {
			super(name, id);
			this.code = code;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(code);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			// super.equals already checks the exact class and the base fields; after that, both
			// codes must be null or equal.
			return super.equals(o) && !(code != null ? !code.equals(((Country) o).code) : ((Country) o).code != null);
		}

		@Override
		public int hashCode() {
			// Example: with a null code and base hash h, the result is 31 * h + 0 = 31 * h.
			int result = super.hashCode();
			result = 31 * result + (code != null ? code.hashCode() : 0);
			return result;
		}

		@Override
		public String getCode() {
			return code;
		}

    }

}
