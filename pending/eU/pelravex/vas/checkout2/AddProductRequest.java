/*
 * Builds a request that sends products to OrderApi2.placeNewOrder and yields ExtendedOrderDetails.
 * The constructors wrap the products in a PlaceNewOrderRequest body, and createCall hands that
 * body to the service named by getServiceClass.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.util.Collections;

public class AddProductRequest extends BaseRequest<ExtendedOrderDetails, OrderApi2, PlaceNewOrderRequest> {


    public static final Parcelable.Creator<AddProductRequest> CREATOR
            = new ParcelCreator<>(AddProductRequest.class);

    /**
     * Restores the request from a parcel. All reading is left to BaseRequest, because this class
     * adds no fields of its own.
     */
    public AddProductRequest(Parcel in) {
        super(in);
    }

    public AddProductRequest(ProductList products) {
        super(PlaceNewOrderRequest.ofProducts(products));
    }

    /**
     * Single-product shortcut. The product goes into an immutable one-element list, so the
     * resulting ProductList cannot be extended later.
     */
    public AddProductRequest(ProductPurchase product) {
        this(new ProductList(Collections.singletonList(product)));
    }

    @Override
    public Class<OrderApi2> getServiceClass() {
        return OrderApi2.class;
    }

    @Override
    protected Call2<ExtendedOrderDetails> createCall(OrderApi2 orderApi2, PlaceNewOrderRequest placeNewOrderQuery) {
        return orderApi2.placeNewOrder(placeNewOrderQuery);
    }
}
