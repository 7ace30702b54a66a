/*
 * PostcodeData that also carries a country code and writes it to a parcel after the inherited
 * fields.
 */
package eu.pelravex.vas.location7;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.input.PostcodeData;

public class CountryLocation extends PostcodeData
{
	public static final Parcelable.Creator<CountryLocation> CREATOR = new ParcelCreator<CountryLocation>(CountryLocation.class);
	private String countryCode;

	protected CountryLocation()
	{
	}

	public CountryLocation(String countryLabel, String countryCode)
	{
		super(countryLabel);
		this.countryCode = countryCode;
	}

	public CountryLocation(Parcel in)
	{
		super(in);
		// Reads the country code after the superclass fields, in the same order writeToParcel
		// uses. Changing either order would misread parcels.
		this.countryCode = in.readString();
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(countryCode);
	}
}
