/*
 * Authentication call. The constructor wraps the caller's AccessParams in an
 * AuthenticationRequest; the BaseNetworkQuery base then gets an AuthenticateService through
 * getServiceClass and calls fetchResult, which turns that service and request into a ServiceCall
 * yielding a plain SingleQueryResponse.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import unnamed.AccessParams;
import unnamed.AuthenticateService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class AuthenticateQuery extends BaseNetworkQuery<SingleQueryResponse, AuthenticateService, AuthenticationRequest> {

    public static final Parcelable.Creator<AuthenticateQuery> CREATOR = new ClassParcelableCreator<>(AuthenticateQuery.class);

    public AuthenticateQuery(AccessParams params) {
        super(new AuthenticationRequest(params));
    }

    /**
     * Rebuilds from a Parcel; this class adds no state, so the base constructor does all the
     * reading.
     */
    public AuthenticateQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<AuthenticateService> getServiceClass() {
        return AuthenticateService.class;
    }

    @Override
    protected ServiceCall<SingleQueryResponse> fetchResult(AuthenticateService service, AuthenticationRequest request) {
        return service.fetch(request);
    }

}
