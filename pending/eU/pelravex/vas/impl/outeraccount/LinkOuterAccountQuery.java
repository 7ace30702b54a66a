/*
 * Sends a request to the outer-account service to link an outer account. The constructor builds
 * the request from the link parameters. fetchResult hands it to the service's link call. The
 * parcel constructor and creator rebuild the query.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OuterAccountLinkParams;
import unnamed.OuterAccountService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LinkOuterAccountQuery extends BaseNetworkQuery<LinkOuterAccountResult, OuterAccountService, LinkOuterAccountRequest> {
	
	/**
	 * All link data goes into the request when the query is made, and the query keeps no state of
	 * its own.
	 */
	public LinkOuterAccountQuery(OuterAccountLinkParams s) {
		super(LinkOuterAccountRequest.create(s));
	}

	public LinkOuterAccountQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<LinkOuterAccountResult> fetchResult(OuterAccountService service, LinkOuterAccountRequest getQuery) {
		// Returns the service call unchanged, so the result is the raw link response.
		return service.linkOuterAccount(getQuery);
	}

	@Override
	public Class<OuterAccountService> getServiceClass() {
		return OuterAccountService.class;
	}

	public static final Parcelable.Creator<LinkOuterAccountQuery> CREATOR = new ClassParcelableCreator<>(LinkOuterAccountQuery.class);
}
