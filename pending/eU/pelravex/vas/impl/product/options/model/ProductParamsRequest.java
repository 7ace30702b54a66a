/*
 * Request for a product's parameters, built from the product id plus a query object of the
 * PRODUCT_PARAMS kind. BaseProductDataRequest holds the fields and does the parcelling.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.product.details.model.BaseProductDataRequest;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class ProductParamsRequest extends BaseProductDataRequest {
	/**
	 * Every request built here carries the same query kind; only the product id differs.
	 */
	public ProductParamsRequest(long productId) {
		super(productId, new GetDsQueryObject(GetDsQueries.PRODUCT_PARAMS));
	}

	protected ProductParamsRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductParamsRequest> CREATOR = new ClassParcelableCreator<>(ProductParamsRequest.class);
}
