/*
 * Builds a request for the simplified products list. create makes one getDs query and wraps it in
 * the request. It then registers that same query object with the request setup and applies the
 * setup's query executor to the new request. The constructor is private, so callers go through
 * create or the parcel creator.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.RequestSetup;

@Json
@Root(name = "request")
public class SimplifiedProductsListRequest extends Request {

    private SimplifiedProductsListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    protected SimplifiedProductsListRequest(Parcel in) {
        super(in);
    }

    public static SimplifiedProductsListRequest create(RequestSetup rs) {
        GetDsQueryObject q = new GetDsQueryObject(GetDsQueries.SimplifiedProductsList);
        // The request is built before the setup calls, because the executor is applied to this
        // instance.
        final SimplifiedProductsListRequest result = new SimplifiedProductsListRequest(q);
        // The very query object held by the request is registered, not a copy, so both share it.
        rs.addQuery(q);
        // The second argument is passed as null.
        rs.getQueryExecutor().apply(result, null);
        return result;
    }

    public static final Parcelable.Creator<SimplifiedProductsListRequest> CREATOR = new ClassParcelableCreator<>(SimplifiedProductsListRequest.class);
}
