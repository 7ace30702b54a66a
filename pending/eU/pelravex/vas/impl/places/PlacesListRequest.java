/*
 * Places list request built through the inherited ItemsListRequest create, which receives the
 * PlacesListContent and PlacesListInfo query kinds, the page and a shared PlacesListCreateAction.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemsListRequest;
import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlacesListCreateAction;
import unnamed.Supplier;

@Json
@Root(name = "request")
public class PlacesListRequest extends ItemsListRequest {

	private static final GetDsQueries PLACES_LIST_CONTENT = GetDsQueries.PlacesListContent;

	/**
	 * A single instance serves every call to create.
	 */
	private static final Supplier<BaseSerializableQuery[], PlacesListRequest> CREATE_ACTION = new PlacesListCreateAction();

	public static PlacesListRequest create(ItemsListParams params, PageInfo pageRequest) {
		return create(params, pageRequest, PLACES_LIST_CONTENT, GetDsQueries.PlacesListInfo, CREATE_ACTION);
	}

	private PlacesListRequest(BaseSerializableQuery... queries) {
		super(queries);
	}

	/**
	 * Returns the same constant that create passes on, so the content query kind used at build
	 * time always matches the one reported here.
	 */
	@Override
	protected GetDsQueries getContentQueryDef() {
		return PLACES_LIST_CONTENT;
	}

	public PlacesListRequest(Parcel source) {
		super(source);
	}

	public static final Parcelable.Creator<PlacesListRequest> CREATOR = new ClassParcelableCreator<PlacesListRequest>(PlacesListRequest.class);
}
