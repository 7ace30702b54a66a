/*
 * Builds a request made of two queries, one for list info and one for paged content, and sends
 * later page changes to the content query. create lets the item-list parameters add their content
 * settings and their category settings to the matching query object. It then hands both queries,
 * info first, to the supplier that makes the concrete request. Subclasses name their content query
 * through getContentQueryDef.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PageableRequest;
import unnamed.Supplier;

/**
 * Generic request for items list info.
 * 
 */
@Json
@Root(name = "request")
public abstract class ItemsListRequest extends Request implements PageableRequest {

	public static <T> T create(ItemsListParams params, PageInfo pageInfo, 
			GetDsQueries contentQueries, GetDsQueries infoQueries, 
			Supplier<BaseSerializableQuery[], T> produceForQuery) {

		// Only the content query gets pageInfo; the info query is built without paging.
		GetDsQueryObject contentQueryObject = new GetDsQueryObject( contentQueries, pageInfo);
		params.addContentParams(contentQueryObject);

		GetDsQueryObject infoQueryObject = new GetDsQueryObject(infoQueries);
		params.addCategoryParams(infoQueryObject);

		// The supplier receives the queries in this order: the info query, then the content query.
		return produceForQuery.getFrom(new BaseSerializableQuery[] { infoQueryObject,
				contentQueryObject });
	}

	public ItemsListRequest(BaseSerializableQuery... queries) {
		super(queries);
	}

	public ItemsListRequest(Parcel parcel) {
		super(parcel);
	}

	/**
	 * Paging changes go only to the query definition that the subclass returns from
	 * getContentQueryDef; the info query is left unchanged.
	 */
	@Override
	public void setPageRequest(PageInfo pageRequest) {
		setPageRequestOn(pageRequest, getContentQueryDef());
	}
	
	public abstract GetDsQueries getContentQueryDef();

	public static final Creator<ItemsListRequest> CREATOR = new ClassParcelableCreator<ItemsListRequest>(
			ItemsListRequest.class);

}
