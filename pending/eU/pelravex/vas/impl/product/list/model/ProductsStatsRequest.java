/*
 * A request holding a single getDs query for PRODUCTS_STATS. createQuery is public and static, so
 * the same kind of query can be built and added elsewhere without a ProductsStatsRequest.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Request for products stats
 *
 * @see ProductsStats
 */
@Json
@Root(name = "request")
public class ProductsStatsRequest extends Request {

    public ProductsStatsRequest() {
        // createQuery is static, so it can run inside the super call. Each request gets a new
        // query object.
        super(createQuery());
    }

    @NonNull
    public static BaseSerializableQuery createQuery() {
        return new GetDsQueryObject(GetDsQueries.PRODUCTS_STATS);
    }

    protected ProductsStatsRequest(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductsStatsRequest> CREATOR = new ClassParcelableCreator<>(ProductsStatsRequest.class);

}
