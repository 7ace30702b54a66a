/*
 * Builds products list requests. create adds both the content query and the list info query
 * through the inherited factory. createForContentOnly adds only the content query. Both then apply
 * the parameters' second category id to the request. CREATE_ACTION lets the base factory build
 * instances through the private varargs constructor.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemsListRequest;
import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product.list.ProductsListParams;

import org.simpleframework.xml.Root;

import unnamed.CategoryRequests;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Supplier;

@Json
@Root(name = "request")
public class ProductsListRequest extends ItemsListRequest {

	/**
	 * Passed to the base create so that it can build a ProductsListRequest from the queries it
	 * makes.
	 */
	private static final Supplier<BaseSerializableQuery[], ProductsListRequest> CREATE_ACTION = ProductsListRequest::new;

    /**
     * Kept in one constant so that create, createForContentOnly and getContentQueryDef all name
     * the same content query.
     */
    private static final GetDsQueries PRODUCTS_LIST_CONTENT = GetDsQueries.ProductsListContent;

	private ProductsListRequest(BaseSerializableQuery... queries) {
		super(queries);
	}

	public ProductsListRequest(Parcel in) {
		super(in);
	}

    public static ProductsListRequest create(ProductsListParams params, PageInfo pageInfo) {
        ProductsListRequest request = create(params, pageInfo, PRODUCTS_LIST_CONTENT,
                GetDsQueries.ProductsListInfo, CREATE_ACTION);
        // Runs after the base factory has built both queries, and throws NullPointerException if
        // params is null.
        CategoryRequests.applyCategoryId(request, params.getCategoryId2());
        return request;
    }

    static ProductsListRequest createForContentOnly(ProductsListParams params, PageInfo pageInfo) {
        // Package-private and limited to the content query, so it has no list info query, like
        // ProductsListContentRequest.
        ProductsListRequest request = new ProductsListRequest(getGetDsQueryWithParams(params, PRODUCTS_LIST_CONTENT,
				pageInfo));
		CategoryRequests.applyCategoryId(request, params.getCategoryId2());
		return request;
	}

    @Override
    protected GetDsQueries getContentQueryDef() {
        // Tells the base class which query is the content query, and it matches the query created
        // here.
        return PRODUCTS_LIST_CONTENT;
    }

    public static final Parcelable.Creator<ProductsListRequest> CREATOR = new ClassParcelableCreator<>(ProductsListRequest.class);

}
