/*
 * Parcelable result for the countries query, pairing a CountriesList with the String prefix
 * parameter.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ParametrizedSingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CountriesListResult extends ParametrizedSingleQueryResult<CountriesList, String> {

	public static final Parcelable.Creator<CountriesListResult> CREATOR = new ClassParcelableCreator<CountriesListResult>(CountriesListResult.class);

	public CountriesListResult() {
	}

	/**
	 * All restored state comes from the parent class.
	 */
	public CountriesListResult(Parcel source) {
		super(source);
	}

}
