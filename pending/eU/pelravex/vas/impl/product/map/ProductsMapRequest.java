package eu.pelravex.vas.impl.product.map;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.QueryFilters;

/**
 * The request for {@link ProductsMapQuery}, allows to build the request to get the
 * products to be placed on maps.
 */
@Json
@Root(name = "request")
public class ProductsMapRequest extends Request {

    /**
     * Builds the PRODUCTS_MAP data-source query. It is static because it runs inside the
     * super(...) argument, before the instance exists. The area filter is attached only when
     * non-null, so null gives an unrestricted query.
     */
    private static BaseSerializableQuery createQuery(@Nullable AreaFilter filter) {
        GetDsQueryObject query = new GetDsQueryObject(GetDsQueries.PRODUCTS_MAP);
        if (filter != null) QueryFilters.addAreaFilter(query, filter);
        return query;
    }

    /**
     * Constructor that builds a request with a specific area filter parameters set on {@link AreaFilter}
     *
     * @param filter the {@link AreaFilter} object containing coordinates and distance limiting
     *               the area of the results,
     *               if null is passed, no area filter is added to the request.
     */
    public ProductsMapRequest(AreaFilter filter) {
        super(createQuery(filter));
    }

    /**
     * Creates a request with no specific location parameters.
     */
    public ProductsMapRequest() {
        super(createQuery(null));
    }

    /**
     * No fields of its own. The query built by createQuery is restored by the base Request.
     */
    public ProductsMapRequest(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductsMapRequest> CREATOR = new ClassParcelableCreator<>(ProductsMapRequest.class);
}
