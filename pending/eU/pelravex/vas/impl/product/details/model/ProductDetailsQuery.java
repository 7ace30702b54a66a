/*
 * Network query for one product's details. It sends a ProductDetailsRequest through ProductService
 * and wraps the resulting call in ProductIdInjector, which writes the query's own product id into
 * the returned Product. productId is kept as a field for that injection, is parceled after the
 * base state, and is counted in equals and hashCode.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductDetailsQueryCreator;
import unnamed.ProductDetailsQueryFactory;
import unnamed.ProductService;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.TransformingCall;

public class ProductDetailsQuery extends BaseNetworkQuery<ProductDetailsResult, ProductService, ProductDetailsRequest> {

	public static final Parcelable.Creator<ProductDetailsQuery> CREATOR = new ClassParcelableCreator<ProductDetailsQuery>(ProductDetailsQuery.class);

	private long productId;

	public ProductDetailsQuery(long productId) {
		super(new ProductDetailsRequest(productId));
		this.productId = productId;
	}

	public ProductDetailsQuery(Parcel parcel) {
		super(parcel);
		// Read after the base state, matching the order used in writeToParcel.
		this.productId = parcel.readLong();
	}

	public static QueryFactory<Long, ProductDetailsQuery, ProductDetailsResult> createConverter() {
		// Factory keyed by Long product ids that produces this query type, with
		// ProductDetailsResult as its result class.
		return new ProductDetailsQueryFactory<>(ProductDetailsResult.class, ProductDetailsQueryCreator.create());
	}

	@Override
	protected ServiceCall<ProductDetailsResult> createCall(ProductService service, ProductDetailsRequest request) {
		ServiceCall<ProductDetailsResult> call = service.getProductDetails(request);
		// Wrapping the call lets the id known to the query replace whatever id the response
		// carried.
		return new ProductIdInjector(call, productId);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(productId);
	}

	@Override
	public Class<ProductService> getServiceClass() {
		return ProductService.class;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ProductDetailsQuery that = (ProductDetailsQuery) o;

		if (productId != that.productId)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Base hash times 31 plus the folded id, using the same fold as Product; for example, base
		// 1 with id 5 gives 36.
		return super.hashCode() * 31 + (int) (productId ^ (productId >>> 32));
	}

	/**
	 * Convenience factory method.
	 *
	 * @param id product id
	 * @return a new query instance
	 */
	public static ProductDetailsQuery forProductId(long id) {
		return new ProductDetailsQuery(id);
	}

	class ProductIdInjector extends TransformingCall<ProductDetailsResult> {
		private long productId;

		public ProductIdInjector(ServiceCall<ProductDetailsResult> delegate, long productId) {
			super(delegate);
			this.productId = productId;
		}

		@Override
		protected ProductDetailsResult applyProductId(ProductDetailsResult result) {
			ProductDetails details = result.getDetails();

			if (details != null) {
				// getDetails() is called twice: first for the result's ProductDetails, then for
				// its wrapped Product. A result with no details is returned unchanged.
				details.getDetails().setId(productId);
			}

			return result;
		}
	}
}
