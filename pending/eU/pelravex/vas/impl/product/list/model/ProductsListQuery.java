/*
 * A pageable network query for products lists. It builds its request with
 * ProductsListRequest.create, which carries both the content and the list info queries.
 * setPageRequest updates the page on the stored request, so the same query object can be reused to
 * fetch further pages through Service.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.product.list.ProductsListParams;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PageableQuery;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ProductsListQuery extends BaseNetworkQuery<ProductsListResult, Service, ProductsListRequest> implements PageableQuery {

	protected ProductsListQuery(Parcel in) {
		super(in);
	}

	public ProductsListQuery(ProductsListParams params, PageInfo pageInfo) {
		// params must not be null, because create reads its second category id.
		super(ProductsListRequest.create(params, pageInfo));
	}

	@Override
	protected ServiceCall<ProductsListResult> fetchResult(Service svc, ProductsListRequest request) {
		return svc.call(request);
	}

	@Override
	public Class<Service> getServiceClass() {
		return Service.class;
	}

	@Override
	public void setPageRequest(PageInfo pageInfo) {
		// Changes the request already held by the query instead of building a new one, so the
		// other request settings stay the same.
		this.getRequest().setPageRequest(pageInfo);
	}

    public static final Parcelable.Creator<ProductsListQuery> CREATOR = new ClassParcelableCreator<>(ProductsListQuery.class);
}
