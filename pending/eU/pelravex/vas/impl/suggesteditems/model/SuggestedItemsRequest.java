/*
 * Builds the request for the suggested items query: one GetDsQueryObject of kind SUGGESTED_ITEMS
 * that carries page info and the data object id under the ID parameter. Callers construct it only
 * through the static create methods, because the varargs constructor is private. The Parcel
 * constructor restores a request that has been passed between components.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SuggestedItemsRequest extends Request {
    /**
     * Parameter key under which create stores the data object id.
     */
    private static final String ID = "ID";
    public static final Creator<SuggestedItemsRequest> CREATOR = new ClassParcelableCreator<>(SuggestedItemsRequest.class);

    private SuggestedItemsRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public SuggestedItemsRequest(Parcel source) {
        super(source);
    }

    public static SuggestedItemsRequest create(String dataObjectId, @NonNull PageInfo pageInfo) {
        return new SuggestedItemsRequest(new GetDsQueryObject(GetDsQueries.SUGGESTED_ITEMS, pageInfo).putParameter(ID, dataObjectId));
    }

    public static SuggestedItemsRequest create(String dataObjectId) {
        // Without page info, the request uses PageInfo.noElements().
        return create(dataObjectId, PageInfo.noElements());
    }
}
