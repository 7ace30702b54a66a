/*
 * Base for product requests: the id constructor stores the product id in the given query under
 * ProductID and passes the query that putParameter returns up to Request.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.Request;

public abstract class BaseProductDataRequest extends Request {
	public static final String PRODUCT_ID = "ProductID";

	public BaseProductDataRequest(long productId, BaseSerializableQuery query) {
		super(query.putParameter(PRODUCT_ID, productId));
	}

	public BaseProductDataRequest(Parcel in) {
		super(in);
	}
}
