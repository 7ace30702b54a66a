/*
 * Describes the network query that applies a cart change. The constructor wraps the given
 * UpdateCartDocket in an UpdateCartRequest, and the Parcel constructor restores the query through
 * the base class. executeRequest sends the request to the update call of the CartService from
 * getServiceClass, producing a ServiceCall typed to UpdateCartResult.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CartService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class UpdateCartQuery extends
        BaseNetworkQuery<UpdateCartResult, CartService, UpdateCartRequest> {

    public static final Parcelable.Creator<UpdateCartQuery> CREATOR = new ClassParcelableCreator<UpdateCartQuery>(
            UpdateCartQuery.class);

    public UpdateCartQuery(UpdateCartDocket docket) {
        super(new UpdateCartRequest(docket));
    }

    public UpdateCartQuery(Parcel source) {
        super(source);
    }

    @Override
    protected ServiceCall<UpdateCartResult> executeRequest(CartService service,
            UpdateCartRequest request) {
        return service.updateCart(request);
    }

    @Override
    public Class<CartService> getServiceClass() {
        return CartService.class;
    }

}
