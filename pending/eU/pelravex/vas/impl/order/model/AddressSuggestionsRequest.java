/*
 * Request for address suggestions, serialized under a root element named request. It holds a
 * single GetDsQueryObject of kind ORDER_ADDRESS_SUGGESTIONS whose id parameter is the user-details
 * id.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.QueryParams;

@Json
@Root(name = "request")
public class AddressSuggestionsRequest extends Request {

    public static final Parcelable.Creator<AddressSuggestionsRequest> CREATOR = new ClassParcelableCreator<AddressSuggestionsRequest>(AddressSuggestionsRequest.class);

    /**
     * Builds the query object, sets its id through QueryParams.setId with the long boxed to Long,
     * then wraps it. For an input of 42, the request holds one ORDER_ADDRESS_SUGGESTIONS query
     * with id 42.
     */
    public static AddressSuggestionsRequest create(long userDetailsId) {
        GetDsQueryObject addressSuggestionQueryObject = new GetDsQueryObject(GetDsQueries.ORDER_ADDRESS_SUGGESTIONS);
        QueryParams.setId(addressSuggestionQueryObject, Long.valueOf(userDetailsId));
        return new AddressSuggestionsRequest(addressSuggestionQueryObject);
    }

    /**
     * Private, so instances come only from create or from the Parcel constructor.
     */
    private AddressSuggestionsRequest(BaseSerializableQuery... serializableQueries) {
        super(serializableQueries);
    }

    public AddressSuggestionsRequest(Parcel parcel) {
        super(parcel);
    }
}
