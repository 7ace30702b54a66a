/*
 * Base for query requests carrying a product id, which is put under the "ProductID" key of the
 * given query before the query reaches the parent.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;

import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;

/**
 * Base of requests carrying a product id.
 *
 */
public abstract class AbstractProduct extends QueryRequest {

    protected AbstractProduct(long productId, QueryBase request) {
        super(request.putValue("ProductID", productId));
    }

    protected AbstractProduct(Parcel source) {
        super(source);
    }

}
