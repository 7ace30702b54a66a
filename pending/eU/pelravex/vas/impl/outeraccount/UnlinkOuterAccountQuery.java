/*
 * Sends the unlink-outer-account request to the outer-account service and returns the generic
 * single-query response. The caller builds the request and passes it in. fetchResult hands it
 * straight to the service's unlink call. The query can be parceled.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OuterAccountService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class UnlinkOuterAccountQuery extends BaseNetworkQuery<SingleQueryResponse, OuterAccountService, UnlinkOuterAccountRequest> {

	/**
	 * Takes a finished request, because unlinking sends no parameters of its own.
	 */
	public UnlinkOuterAccountQuery(UnlinkOuterAccountRequest request) {
		super(request);
	}

	protected UnlinkOuterAccountQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<SingleQueryResponse> fetchResult(OuterAccountService service, UnlinkOuterAccountRequest getChecksStateQuery) {
		// No result mapping here; callers read the status from the single-query response.
		return service.unlinkOuterAccount(getChecksStateQuery);
	}

	@Override
	public Class<OuterAccountService> getServiceClass() {
		return OuterAccountService.class;
	}

	public static final Parcelable.Creator<UnlinkOuterAccountQuery> CREATOR = new ClassParcelableCreator<>(UnlinkOuterAccountQuery.class);

}
