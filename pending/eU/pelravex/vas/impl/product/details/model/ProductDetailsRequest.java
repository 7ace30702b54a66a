/*
 * Request for a product's details. It starts a query object of the ProductDetails kind with no
 * extra parameters, and the base constructor adds the product id under ProductID. The class is
 * marked for JSON and for XML, with request as the root element.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class ProductDetailsRequest extends BaseProductDataRequest {
	public static final Parcelable.Creator<ProductDetailsRequest> CREATOR = new ClassParcelableCreator<ProductDetailsRequest>(ProductDetailsRequest.class);

	public ProductDetailsRequest(long productId) {
		super(productId, new GetDsQueryObject(GetDsQueries.ProductDetails));
	}

	public ProductDetailsRequest(Parcel in) {
		super(in);
	}
}
