/*
 * Request for menu data, serialized under a request root, that holds one menu query object. The
 * private constructors force callers through the two create factories.
 */
package eu.pelravex.vas.impl.menu;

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
public class MenuRequest extends Request {

    public static final Parcelable.Creator<MenuRequest> CREATOR = new ClassParcelableCreator<>(MenuRequest.class);

    private MenuRequest() {
    }

    private MenuRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public MenuRequest(Parcel in) {
        super(in);
    }

    public static MenuRequest create(QueryParams queryParams) {
        // Builds the menu query from the given parameters through the inherited Request helper.
        return new MenuRequest(getGetDsQueryWithParams(queryParams, GetDsQueries.Menu));
    }

    public static MenuRequest create(String code) {
        // Starts an empty menu query and lets QueryParams apply the single code to it before
        // wrapping it.
        GetDsQueryObject queryObject = new GetDsQueryObject(GetDsQueries.Menu);
        QueryParams.apply(queryObject, code);
        return new MenuRequest(queryObject);
    }
}
