/*
 * Request wrapping one areas-list query built from AreasListParams. create is the only public way
 * to build a new request; the Parcel constructor restores a parcelled one.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.areas.AreasListParams;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Request for areas list download.
 */
@Json
@Root(name = "request")
public class AreasListRequest extends Request {
    public static final Parcelable.Creator<AreasListRequest> CREATOR = new ClassParcelableCreator<>(AreasListRequest.class);

    public static AreasListRequest create(AreasListParams areasListParams) {
        return new AreasListRequest(createAreasListQuery(areasListParams));
    }

    /**
     * Returns only the query object, without wrapping it in an AreasListRequest.
     */
    public static GetDsQueryObject createAreasListQuery(AreasListParams areasListParams) {
        return getGetDsQueryWithParams(areasListParams, GetDsQueries.AreasList);
    }

    private AreasListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public AreasListRequest(Parcel in) { super(in); }
}
