/*
 * Describes the network query for the simplified cart. The no-argument constructor builds a fixed
 * SimplifiedCartRequest, and the Parcel constructor restores the query via the base class.
 * executeRequest routes the request to the simplified-cart call of the CartService given by
 * getServiceClass and returns a ServiceCall typed to SimplifiedCartResult.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SimplifiedCartQuery extends
        BaseNetworkQuery<SimplifiedCartResult, CartService, SimplifiedCartRequest> {
    public static final Parcelable.Creator<SimplifiedCartQuery> CREATOR = new ClassParcelableCreator<SimplifiedCartQuery>(
            SimplifiedCartQuery.class);

    public SimplifiedCartQuery() {
        super(new SimplifiedCartRequest());
    }

    public SimplifiedCartQuery(Parcel source) {
        super(source);
    }



    @Override
    protected ServiceCall<SimplifiedCartResult> executeRequest(CartService service,
            SimplifiedCartRequest request) {
        return service.getSimplifiedCart(request);
    }

    @Override
    public Class<CartService> getServiceClass() {
        return CartService.class;
    }
}
