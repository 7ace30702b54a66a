/*
 * Network query that sends a Long-to-Boolean map to TermsService.acceptTerms and expects a
 * SingleQueryResponse. The request is built once in the constructor and handed to
 * BaseNetworkQuery, and the Parcel constructor defers entirely to that base class.
 */
package eu.pelravex.vas.impl.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.TermsService;

public class AcceptTermsQuery extends BaseNetworkQuery<SingleQueryResponse, TermsService, AcceptTermsRequest> {
    public static final Parcelable.Creator<AcceptTermsQuery> CREATOR = new ClassParcelableCreator<>(AcceptTermsQuery.class);

    public AcceptTermsQuery(Map<Long, Boolean> acceptedTermsMap) {
        super(new AcceptTermsRequest(acceptedTermsMap));
    }

    protected AcceptTermsQuery(Parcel in) {
        super(in);
    }

    /**
     * Supplies the actual call by forwarding the stored request to acceptTerms unchanged.
     */
    @Override
    protected ServiceCall<SingleQueryResponse> sendRequest(TermsService service, AcceptTermsRequest request) {
        return service.acceptTerms(request);
    }

    @Override
    public Class<TermsService> getServiceClass() {
        return TermsService.class;
    }
}
