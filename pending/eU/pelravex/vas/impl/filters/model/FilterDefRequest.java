/*
 * Request body for the FILTER_DEF get query, which carries the proposition id under the ID
 * parameter.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class FilterDefRequest extends Request {

    private static final String ID = "ID";

    public static final Parcelable.Creator<FilterDefRequest> CREATOR =
            new ClassParcelableCreator<FilterDefRequest>(FilterDefRequest.class);

    /**
     * The id is passed on unchanged: for propositionId 42 the query holds ID = 42, and zero or
     * negative values are not checked.
     */
    public FilterDefRequest(long propositionId) {
        super(new GetDsQueryObject(GetDsQueries.FILTER_DEF)
                .putParameter(ID, propositionId));
    }

    public FilterDefRequest(Parcel in) {
        super(in);
    }
}
