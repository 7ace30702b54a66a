/*
 * Builds the request body for postStats. The no-argument constructor wraps a single page query for
 * the PRODUCTS_STATS screen type.
 */
package eu.pelravex.vas.products;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProductsStatsRequest extends QueryRequest {

    public static final Parcelable.Creator<ProductsStatsRequest> CREATOR = new ParcelCreator<>(ProductsStatsRequest.class);

    public ProductsStatsRequest() {
        super(createStatsSource());
    }

    protected ProductsStatsRequest(Parcel in) {
        super(in);
    }

    /**
     * Public and static so the same stats query can be built without creating a request.
     */
    public static QueryBase createStatsSource() {
        return new PageQuery(ScreenType2.PRODUCTS_STATS);
    }
}
