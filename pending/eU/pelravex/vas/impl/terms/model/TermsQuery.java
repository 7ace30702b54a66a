/*
 * Network query that fetches terms as a TermsResult through TermsService.getTerms. The caller
 * picks which GetDsQueries value is sent, and this class only wires that choice into a
 * TermsRequest for BaseNetworkQuery.
 */
package eu.pelravex.vas.impl.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.TermsService;

public class TermsQuery extends BaseNetworkQuery<TermsResult, TermsService, TermsRequest> {
    public static final Parcelable.Creator<TermsQuery> CREATOR = new ClassParcelableCreator<>(TermsQuery.class);

    public TermsQuery(GetDsQueries getDsQuery) {
        super(new TermsRequest(getDsQuery));
    }

    protected TermsQuery(Parcel in) {
        super(in);
    }

    /**
     * Passes the request through unchanged; the generic arguments of the class fix the response
     * type as TermsResult.
     */
    @Override
    protected ServiceCall<TermsResult> sendRequest(TermsService service, TermsRequest request) {
        return service.getTerms(request);
    }

    @Override
    public Class<TermsService> getServiceClass() {
        return TermsService.class;
    }
}
