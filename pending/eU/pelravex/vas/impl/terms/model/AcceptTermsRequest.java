/*
 * Request body for accepting terms: a POST query of type ACCEPT_TERMS whose single parameter,
 * keyed by TERMS, is the caller's Long-to-Boolean map.
 */
package eu.pelravex.vas.impl.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Simple XML's Root annotation names the serialized root element "request".
 */
@Json
@Root(name = "request")
public class AcceptTermsRequest extends Request {

    public static final String TERMS = "Terms";
    public static final Parcelable.Creator<AcceptTermsRequest> CREATOR = new ClassParcelableCreator<>(AcceptTermsRequest.class);

    public AcceptTermsRequest(Map<Long, Boolean> acceptedTermsMap) {
        super(getAcceptTermsQuery(acceptedTermsMap));
    }

    /**
     * Static so the query object can be built inside the super(...) argument, because Java
     * requires that call before any instance code runs.
     */
    private static PostQueryObject getAcceptTermsQuery(Map<Long, Boolean> acceptedTermsMap) {
        return new PostQueryObject(PostQueries.ACCEPT_TERMS).withParameter(TERMS, acceptedTermsMap);
    }

    public AcceptTermsRequest(Parcel in) {
        super(in);
    }
}
