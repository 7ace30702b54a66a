/*
 * Registration call. AccessParams go into a RegisterRequest, and the BaseNetworkQuery base gets an
 * AccessService through getServiceClass and the ServiceCall from fetchResult. It shares that
 * service and the RegisterResult type with LoginQuery.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import unnamed.AccessParams;
import unnamed.AccessService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class RegisterQuery extends BaseNetworkQuery<RegisterResult, AccessService, RegisterRequest> {

	public static final Parcelable.Creator<RegisterQuery> CREATOR = new ClassParcelableCreator<>(RegisterQuery.class);
	
	public RegisterQuery(AccessParams params) {
		super(new RegisterRequest(params));
	}
	
	/**
	 * Rebuilds from a Parcel; this class holds no state of its own.
	 */
	public RegisterQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<AccessService> getServiceClass() {
		return AccessService.class;
	}

	@Override
	protected ServiceCall<RegisterResult> fetchResult(AccessService service, RegisterRequest request) {
		return service.fetch(request);
	}
}
