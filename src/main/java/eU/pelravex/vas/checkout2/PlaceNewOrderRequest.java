/*
 * Request body for placing a new order from a product list. The factory creates a PLACE_NEW_ORDER
 * query, attaches the products through ProductsAccess and wraps that one query; parceling is left
 * to QueryRequest.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.purchase.ProductsAccess;

@Json
public class PlaceNewOrderRequest extends QueryRequest {

    public static final Parcelable.Creator<PlaceNewOrderRequest> CREATOR = new ParcelCreator<>(PlaceNewOrderRequest.class);


    public PlaceNewOrderRequest(Parcel in) {
        super(in);
    }

    /**
     * Private so that new instances come only from ofProducts or a parcel.
     */
    private PlaceNewOrderRequest(QueryBase... queries) {
        super(queries);
    }

    /**
     * The body always holds exactly one query, carrying the given product list.
     */
    public static PlaceNewOrderRequest ofProducts(ProductList productList) {
        NamedItem query = new NamedItem(ActionType.PLACE_NEW_ORDER);
        ProductsAccess.setProducts(query, productList);
        return new PlaceNewOrderRequest(query);
    }


}
