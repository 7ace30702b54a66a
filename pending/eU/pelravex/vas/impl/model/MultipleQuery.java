/*
 * Network query that sends a whole Request through MultiQueryService.execute and keeps one extra
 * boolean, parallel, alongside the base query state.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.MultiQueryService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class MultipleQuery extends BaseNetworkQuery<MultiQueryResponse, MultiQueryService, Request> {

	public static final Parcelable.Creator<MultipleQuery> CREATOR = new ClassParcelableCreator<>(MultipleQuery.class);
	private boolean parallel;

	public MultipleQuery(Request request, boolean parallel) {
		super(request);
		this.parallel = parallel;
	}

	/**
	 * Reads the flag after the base fields, matching writeToParcel, which appends it last.
	 */
	protected MultipleQuery(Parcel in) {
		super(in);
		this.parallel = ParcelUtils.readBoolean(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBoolean(parallel, dest);
	}

	@Override
	protected ServiceCall<MultiQueryResponse> createCall(MultiQueryService service, Request request) {
		return service.execute(request);
	}

	@Override
	public boolean isCancelled() {
		return parallel;
	}

	@Override
	public Class<MultiQueryService> getServiceClass() {
		// Names the service type whose instance createCall receives.
		return MultiQueryService.class;
	}
}
