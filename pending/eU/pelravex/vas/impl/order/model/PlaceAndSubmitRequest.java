/*
 * Wraps a single PLACE_AND_SUBMIT_NEW_ORDER post query that carries a PlaceNewOrderDocket, and can
 * read that docket's products back out. create builds the query, stores the docket in it through
 * DocketParams and hands it to the private varargs constructor. getProductDockets finds the query
 * again by the same PostQueries name.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DocketParams;

@Json
@Root(name = "request")
public class PlaceAndSubmitRequest extends Request {
    public static final Parcelable.Creator<PlaceAndSubmitRequest> CREATOR = new ClassParcelableCreator<>(PlaceAndSubmitRequest.class);
    
    /**
     * Restores the request from a Parcel for the class-based CREATOR.
     */
    protected PlaceAndSubmitRequest(Parcel parcel) {
        super(parcel);
    }

    public static PlaceAndSubmitRequest create(PlaceNewOrderDocket newOrderDocket) {
        PostQueryObject postQueryObject = new PostQueryObject(PostQueries.PLACE_AND_SUBMIT_NEW_ORDER);
        DocketParams.putDocket(postQueryObject, newOrderDocket);
        return new PlaceAndSubmitRequest(postQueryObject);
    }

    private PlaceAndSubmitRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public List<ProductDocket> getProductDockets() {
        // The lookup name must match the PostQueries constant used in create, or no query is
        // found.
        BaseSerializableQuery query = getQuery(PostQueries.PLACE_AND_SUBMIT_NEW_ORDER.getName());
        PlaceNewOrderDocket docket = DocketParams.getDocket(query);
        // With no docket this returns an empty list; otherwise it returns the docket's own list as
        // is, which is null for a docket whose list was never set.
        return docket == null ? Collections.<ProductDocket> emptyList() : docket.getProductsToAdd();
    }
}
