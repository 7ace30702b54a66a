/*
 * Pairs a linking submission with OuterAccountApi. The StepData constructor is what the fragment
 * passes as a method reference. The Parcel constructor and CREATOR let a pending request be
 * restored. createCall wraps the Retrofit call from linkAccount so the shared request code can run
 * it.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class LinkOuterAccountRequest
		extends BaseRequest<LinkOuterAccountResponse, OuterAccountApi, LinkOuterAccountParams> {
	public static final Parcelable.Creator<LinkOuterAccountRequest> CREATOR = new ParcelCreator<>(
			LinkOuterAccountRequest.class);

	public LinkOuterAccountRequest(Parcel source) {
		super(source);
	}

	public LinkOuterAccountRequest(StepData stepData) {
		// The parameters are built once here from the step and its form values.
		super(LinkOuterAccountParams.create(stepData));
	}

	@Override
	public Class<OuterAccountApi> getServiceClass() {
		return OuterAccountApi.class;
	}

	@Override
	protected eu.pelravex.vas.query.Call2<LinkOuterAccountResponse> createCall(OuterAccountApi api, LinkOuterAccountParams params) {
		return new eu.pelravex.vas.query.RetrofitCall<>(api.linkAccount(params));
	}
}
