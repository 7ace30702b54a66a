/*
 * Response type for a multi-query call; both lookups simply delegate to Response, each taking a
 * Named query definition to find that query's result or status.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.Named;

public class MultiQueryResponse extends Response {

	public static final Parcelable.Creator<MultiQueryResponse> CREATOR = new ClassParcelableCreator<>(MultiQueryResponse.class);

	public MultiQueryResponse() {
		super();
	}

	public MultiQueryResponse(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getQueryResult(Named queryDefinition) {
		return super.getQueryResult(queryDefinition);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int getQueryStatusValue (Named queryDefinition) {
		return super.getQueryStatusValue(queryDefinition);
	}

}
