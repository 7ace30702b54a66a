/*
 * Request body for the FILTER_VALIDATION post query, filled from the given validation parameters
 * through the inherited getPostQueryWithParams.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FilterValidationParams;

@Json
@Root(name = "request")
public class FilterValidationRequest extends Request {

    public static final Parcelable.Creator<FilterValidationRequest> CREATOR =
            new ClassParcelableCreator<FilterValidationRequest>(FilterValidationRequest.class);

    /**
     * Unlike the get-style requests in this code, this one is built as a post query.
     */
    public FilterValidationRequest(FilterValidationParams queryParams) {
        super(getPostQueryWithParams(queryParams, PostQueries.FILTER_VALIDATION));
    }

    protected FilterValidationRequest(Parcel in) {
        super(in);
    }
}
