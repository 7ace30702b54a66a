package eu.pelravex.vas.impl.product.map;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductsMapService;
import eu.pelravex.vas.checkout2.ServiceCall;

/**
 * A Query that returns products to be placed on map.
 */
public class ProductsMapQuery extends BaseNetworkQuery<ProductsMapResult, ProductsMapService, ProductsMapRequest> {

    /**
     * Constructs the query with a given request
     * @param request the {@link ProductsMapRequest} to be set up for the query
     */
    public ProductsMapQuery(ProductsMapRequest request) {
        // The request handed in here is what createCall receives and forwards to
        // ProductsMapService.getProductsMap.
        super(request);
    }

    /**
     * Constructs the query with a {@link ProductsMapRequest} that has no area filter.
     */
    public ProductsMapQuery() {
        // Results are not limited to an area.
        this(new ProductsMapRequest());
    }

    @Override
    protected ServiceCall<ProductsMapResult> createCall(ProductsMapService productsApi, ProductsMapRequest request) {
        return productsApi.getProductsMap(request);
    }

    @Override
    public Class<ProductsMapService> getServiceClass() {
        return ProductsMapService.class;
    }

    /**
     * This class adds no fields, so all parcelled state is read by the base query.
     */
    protected ProductsMapQuery(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductsMapQuery> CREATOR = new ClassParcelableCreator<>(ProductsMapQuery.class);
}
