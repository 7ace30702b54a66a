/*
 * Describes the network query that fetches the full cart. The no-argument constructor builds a
 * default CartRequest, and the Parcel constructor restores the query through the base class.
 * executeRequest hands the request to the CartService named by getServiceClass and yields a
 * ServiceCall typed to CartResult.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class CartQuery extends BaseNetworkQuery<CartResult, CartService, CartRequest> {
    public static final Parcelable.Creator<CartQuery> CREATOR = new ClassParcelableCreator<CartQuery>(
            CartQuery.class);

    public CartQuery() {
        super(new CartRequest());
    }

    public CartQuery(Parcel source) {
        super(source);
    }

    @Override
    protected ServiceCall<CartResult> executeRequest(CartService service,
                                                     CartRequest request) {
        return service.getCart(request);
    }

    @Override
    public Class<CartService> getServiceClass() {
        return CartService.class;
    }
}
