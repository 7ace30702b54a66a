/*
 * Sends a place-and-submit order request to OrderService, then fills in the returned result with
 * data taken from that same request. The public constructor turns a PlaceNewOrderDocket into a
 * PlaceAndSubmitRequest. fetchResult runs the service call and wraps it in a
 * PlaceAndSubmitResultProcessor that keeps the request. When the call's result arrives, the
 * processor builds a Contexts object from the request's context id, location and place context id.
 * It also converts the request's product dockets into PaymentProduct entries, so the result
 * reports what was ordered.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.Contexts;
import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.order.model.PaymentProduct;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Converters;
import unnamed.OrderService;
import unnamed.ProductDocketConverters;
import unnamed.ResultProcessor;
import unnamed.ServerException;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.Supplier;

public class PlaceAndSubmitQuery extends BaseNetworkQuery<PlaceAndSubmitResult, OrderService, PlaceAndSubmitRequest> {
    public static final Parcelable.Creator<PlaceAndSubmitQuery> CREATOR = new ClassParcelableCreator<>(PlaceAndSubmitQuery.class);

    public static class PlaceAndSubmitResultProcessor extends ResultProcessor {

        /**
         * Kept so applyToResult can read context values and dockets from the request after the
         * call returns; assigned only in the constructor.
         */
        private PlaceAndSubmitRequest request;
        /**
         * Shared by all processors; adapts the single-docket converter from
         * ProductDocketConverters into one that maps a whole collection of dockets to a List of
         * PaymentProduct.
         */
        private static final Supplier<Collection<? extends ProductDocket>, List<PaymentProduct>> docketConverter
                = Converters.adapt(ProductDocketConverters.<PaymentProduct> getConverter());

        protected PlaceAndSubmitResultProcessor(ServiceCall<PlaceAndSubmitResult> serviceCall, PlaceAndSubmitRequest request) {
            super(serviceCall);
            this.request = request;
        }

        @Override
        protected Object applyToResult(Object o) throws IOException, ServerException {
            // The untyped hook casts and delegates to the typed overload, so a result of any other
            // type fails with ClassCastException.
            return applyToResult((PlaceAndSubmitResult) o);
        }

        protected PlaceAndSubmitResult applyToResult(PlaceAndSubmitResult result) {
            result.setContexts(new Contexts(request.getContextId(), request.getLocation(), request.getPlaceContextId()));
            // A request with no stored docket yields an empty list from getProductDockets, so the
            // converter is then given an empty collection rather than null.
            result.setPaymentProducts(docketConverter.getFrom(request.getProductDockets()));
            return result;
        }

        public static PaymentProduct toPaymentProduct(ProductDocket docket) {
            return convertDocket(docket);
        }
        
        private static PaymentProduct convertDocket(ProductDocket docket) {
            // Only the product id and quantity carry over into the PaymentProduct.
            return new PaymentProduct(docket.getProductId(), docket.getQuantity());
        }
    }

    public PlaceAndSubmitQuery(PlaceNewOrderDocket newOrderDocket) {
        super(PlaceAndSubmitRequest.create(newOrderDocket));
    }

    protected PlaceAndSubmitQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<PlaceAndSubmitResult> fetchResult(OrderService service, PlaceAndSubmitRequest request) {
        ServiceCall<PlaceAndSubmitResult> call =  service.execute(request);
        // The same request object goes to the processor so the result can be completed from what
        // was sent.
        return new PlaceAndSubmitResultProcessor(call, request);
    }

    @Override
    public Class<OrderService> getServiceClass() {
        return OrderService.class;
    }
}
