/*
 * Fetches the form for one step of outer-account linking. The constructor builds a request for the
 * given step code. fetchResult passes it to the service's form call. The query can be parceled.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OuterAccountService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class OuterAccountLinkingFormQuery extends
		BaseNetworkQuery<OuterAccountLinkingFormResult, OuterAccountService, OuterAccountLinkingFormRequest> {

	/**
	 * The step code is all the query needs and goes straight into the request.
	 */
	public OuterAccountLinkingFormQuery(String stepCode) {
		super(new OuterAccountLinkingFormRequest(stepCode));
	}

	public OuterAccountLinkingFormQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<OuterAccountLinkingFormResult> fetchResult(OuterAccountService service, OuterAccountLinkingFormRequest getChecksStateQuery) {
		// Returns the service call unchanged. The result holds the form, terms and step code.
		return service.getLinkingForm(getChecksStateQuery);
	}

	@Override
	public Class<OuterAccountService> getServiceClass() {
		return OuterAccountService.class;
	}

	public static final Parcelable.Creator<OuterAccountLinkingFormQuery> CREATOR =
			new ClassParcelableCreator<>(OuterAccountLinkingFormQuery.class);
}
