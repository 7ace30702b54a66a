/*
 * Request for the FAVOURITE_PRODUCT_PARAMS data-source query about a single item:
 * BaseProductDataRequest gets the item id together with a new GetDsQueryObject for that query. The
 * class holds no state of its own, so parcelling goes through the superclass.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.product.details.model.BaseProductDataRequest;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class FavouriteProductParamsRequest extends BaseProductDataRequest {
    public FavouriteProductParamsRequest(long itemId) {
        super(itemId, new GetDsQueryObject(GetDsQueries.FAVOURITE_PRODUCT_PARAMS));
    }

    protected FavouriteProductParamsRequest(Parcel in) {
        super(in);
    }

    public static final Creator<FavouriteProductParamsRequest> CREATOR = new ClassParcelableCreator<>(FavouriteProductParamsRequest.class);
}
