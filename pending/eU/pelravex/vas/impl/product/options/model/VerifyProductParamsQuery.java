/*
 * Wraps a product docket in a network query that asks the verify-product-params service to check
 * it and yields a VerifyProductParamsResult. The request is built once in the constructor, execute
 * hands that stored request to the service, and getServiceClass names the service type execute
 * expects. The static factory lets generic query code turn dockets into these queries.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.product.purchase.ProductDocket;

import unnamed.AsyncCall;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.query.QueryFactory;
import unnamed.TypedQueryFactory;
import unnamed.VerifyProductParamsService;

public class VerifyProductParamsQuery extends BaseNetworkQuery<VerifyProductParamsResult, VerifyProductParamsService, VerifyProductParamsRequest> {
    /**
     * Creator that Android uses to rebuild this query from a parcel.
     */
    public static final Parcelable.Creator<VerifyProductParamsQuery> CREATOR = new ClassParcelableCreator(VerifyProductParamsQuery.class);

    public VerifyProductParamsQuery(ProductDocket productDocket) {
        super(VerifyProductParamsRequest.create(productDocket));
    }

    /**
     * Restores a query from a parcel, and the base class reads back the stored request.
     */
    public VerifyProductParamsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected AsyncCall<VerifyProductParamsResult> execute(VerifyProductParamsService wsGatewayAsync, VerifyProductParamsRequest request) {
        return wsGatewayAsync.verifyProductParams(request);
    }

    @Override
    public Class<VerifyProductParamsService> getServiceClass() {
        return VerifyProductParamsService.class;
    }

    // Builds queries from product dockets and expects a VerifyProductParamsResult.
    public static QueryFactory<ProductDocket, VerifyProductParamsQuery, VerifyProductParamsResult> createFactory() {
        return new TypedQueryFactory<>(VerifyProductParamsResult.class, VerifyProductParamsQuery::create);
    }

    /**
     * Target of the method reference in createFactory; it does the same as the docket constructor.
     */
    public static VerifyProductParamsQuery create(ProductDocket docket) {
        return new VerifyProductParamsQuery(docket);
    }
}
