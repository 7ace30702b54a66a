/*
 * Builds the data-service read request for an outer-account linking form. The step code is sent as
 * the "Step" parameter of that query.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class OuterAccountLinkingFormRequest extends Request {
	/**
	 * Parameter name under which the step code goes into the query.
	 */
	private static final String STEP = "Step";

	public OuterAccountLinkingFormRequest(String stepCode) {
		// putParameter's return value is passed to super, so the query goes to the base request
		// with its parameter already set.
		super(new GetDsQueryObject(GetDsQueries.OUTER_ACCOUNT_LINKING_FORM).putParameter(STEP, stepCode));
	}

	public OuterAccountLinkingFormRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<OuterAccountLinkingFormRequest> CREATOR =
			new ClassParcelableCreator<>(OuterAccountLinkingFormRequest.class);

}
