/*
 * Parcelable result type for the areas-list query, holding an AreasList together with a String
 * parameter.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ParametrizedSingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class AreasListResult extends
											 ParametrizedSingleQueryResult<AreasList, String> {

	public static final Parcelable.Creator<AreasListResult> CREATOR = new
                                                                              ClassParcelableCreator<AreasListResult>(AreasListResult.class);

	/**
	 * Leaves all inherited state at its defaults.
	 */
	public AreasListResult() {

	}

	public AreasListResult(Parcel source) {
		super(source);
	}
}
