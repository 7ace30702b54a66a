/*
 * A SimplePostcode that also carries a country string, which is parcelled after the postcode data
 * the superclass writes.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;

import eu.pelravex.vas.locations.postcode.SimplePostcode;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CountryPostcode extends SimplePostcode {
	private String country;

	public static final Creator<CountryPostcode> CREATOR = new ClassParcelableCreator<CountryPostcode>(CountryPostcode.class);

	protected CountryPostcode() {
	}

	/**
	 * Reads the superclass fields first and the country last, the same order writeToParcel uses;
	 * changing either side alone would misalign the parcel.
	 */
	public CountryPostcode(Parcel source) {
		super(source);
		this.country = source.readString();
	}

	public CountryPostcode(String postcode, String country) {
		super(postcode);
		this.country = country;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(country);
	}

	public String getCountry() {
		return country;
	}

}
