/*
 * Network query that asks CartService to empty the cart. Unlike the fetch queries, it has no
 * dedicated request class: it wraps a plain Request around a post query object for
 * PostQueries.CLEAR_CART and expects a SingleQueryResponse back.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ClearCartQuery
        extends
        BaseNetworkQuery<SingleQueryResponse, CartService, Request> {
    public static final Parcelable.Creator<ClearCartQuery> CREATOR = new ClassParcelableCreator<ClearCartQuery>(
            ClearCartQuery.class);

    public ClearCartQuery() {
        // No parameters are attached to the query object, so every instance sends an identical
        // request.
        super(new Request(new PostQueryObject(PostQueries.CLEAR_CART)));
    }

    /**
     * Restoring from a Parcel is delegated entirely to BaseNetworkQuery.
     */
    protected ClearCartQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<SingleQueryResponse> executeRequest(
            CartService service, Request request) {
        return service.clearCart(request);
    }

    @Override
    public Class<CartService> getServiceClass() {
        return CartService.class;
    }
}
