/*
 * Request body for placing and submitting a new order in one step. The factory creates a
 * PLACE_AND_SUBMIT_NEW_ORDER query, stores the product list on it through ProductsAccess, and
 * wraps it. getProducts reverses this by finding the query again by the action's name, which
 * PaymentRequest's mapper uses to copy the products onto the reply.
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
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.purchase.ProductsAccess;

import java.util.Collections;
import java.util.List;

@Json
public class PlaceAndSubmitOrderRequest extends QueryRequest {

    public static final Parcelable.Creator<PlaceAndSubmitOrderRequest> CREATOR = new ParcelCreator<>(
            PlaceAndSubmitOrderRequest.class);

    protected PlaceAndSubmitOrderRequest(Parcel in) {
        super(in);
    }

    /**
     * Private so that ofProducts is the only way to build one outside parceling.
     */
    private PlaceAndSubmitOrderRequest(QueryBase... queries) {
        super(queries);
    }

    public static PlaceAndSubmitOrderRequest ofProducts(ProductList productList) {
        NamedItem query = new NamedItem(ActionType.PLACE_AND_SUBMIT_NEW_ORDER);
        ProductsAccess.setProducts(query, productList);
        return new PlaceAndSubmitOrderRequest(query);
    }

    /**
     * Finds the query by the action's name and reads its product list back. It returns an empty
     * list rather than null when no list is stored.
     */
    public List<ProductPurchase> getProducts() {
        QueryBase query = findQuery(ActionType.PLACE_AND_SUBMIT_NEW_ORDER.getName());
        ProductList list = ProductsAccess.getProducts(query);
        return list == null ? Collections.emptyList() : list.getProductsToAdd();
    }
}
