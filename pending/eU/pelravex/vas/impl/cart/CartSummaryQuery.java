/*
 * Describes the network query for the cart summary. The no-argument constructor builds a fixed
 * CartSummaryRequest, and the Parcel constructor restores the query through the base class.
 * executeRequest passes the request to the summary call of the CartService returned by
 * getServiceClass, producing a ServiceCall typed to CartSummaryResult.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class CartSummaryQuery extends
        BaseNetworkQuery<CartSummaryResult, CartService, CartSummaryRequest> {

    public static final Parcelable.Creator<CartSummaryQuery> CREATOR = new ClassParcelableCreator<CartSummaryQuery>(
            CartSummaryQuery.class);

    public CartSummaryQuery() {
        super(new CartSummaryRequest());
    }

    public CartSummaryQuery(Parcel source) {
        super(source);
    }

    @Override
    protected ServiceCall<CartSummaryResult> executeRequest(CartService service,
                                                            CartSummaryRequest request) {
        return service.getCartSummary(request);
    }

    @Override
    public Class<CartService> getServiceClass() {
        return CartService.class;
    }
}
