/*
 * Login call. AccessParams are wrapped in a LoginRequest, and the BaseNetworkQuery base gets an
 * AccessService through getServiceClass and the ServiceCall from fetchResult, which yields a
 * RegisterResult.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import unnamed.AccessParams;
import unnamed.AccessService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LoginQuery extends BaseNetworkQuery<RegisterResult, AccessService, LoginRequest> {

	public static final Parcelable.Creator<LoginQuery> CREATOR = new ClassParcelableCreator<>(LoginQuery.class);
	
	public LoginQuery(AccessParams params) {
		super(new LoginRequest(params));
	}
	
	/**
	 * Rebuilds from a Parcel; there is no own state, so the base does all the reading.
	 */
	public LoginQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<AccessService> getServiceClass() {
		return AccessService.class;
	}

	@Override
	protected ServiceCall<RegisterResult> fetchResult(AccessService service, LoginRequest request) {
		return service.fetch(request);
	}
}
