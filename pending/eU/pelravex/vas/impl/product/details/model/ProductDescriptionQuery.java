/*
 * Network query that fetches a product description. The params are turned into a
 * ProductDescriptionRequest when the query is constructed. createCall hands that stored request to
 * ProductService.getProductDescription, and getServiceClass names the service type that createCall
 * expects to receive.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductDescriptionParams;
import unnamed.ProductService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ProductDescriptionQuery extends BaseNetworkQuery<ProductDescriptionResult, ProductService, ProductDescriptionRequest> {
	public static final Parcelable.Creator<ProductDescriptionQuery> CREATOR = new ClassParcelableCreator<ProductDescriptionQuery>(ProductDescriptionQuery.class);

	public ProductDescriptionQuery(ProductDescriptionParams params) {
		super(new ProductDescriptionRequest(params));
	}

	public ProductDescriptionQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<ProductDescriptionResult> createCall(ProductService service, ProductDescriptionRequest request) {
		return service.getProductDescription(request);
	}

	@Override
	public Class<ProductService> getServiceClass() {
		return ProductService.class;
	}
}
