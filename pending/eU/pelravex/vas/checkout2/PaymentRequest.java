/*
 * Places and submits an order in one call to OrderApi2.placeAndSubmit, then enriches the
 * PaymentOrder2 reply. The body is a PlaceAndSubmitOrderRequest built from a ProductList. The
 * AttemptPolicy passed with it is kept in this object and parcelled with it. createCall wraps the
 * service call in a mapping call, which copies the request's context, its products as quantities
 * and the policy onto each reply. None of these three comes from the reply's map.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.collections3.CollectingMapper;
import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import app.products.ProductQuantity;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.query.MappingCall;

import java.util.Collection;
import java.util.List;

public class PaymentRequest extends BaseRequest<PaymentOrder2, OrderApi2, PlaceAndSubmitOrderRequest> {

    public static final Parcelable.Creator<PaymentRequest> CREATOR = new ParcelCreator<>(PaymentRequest.class);

    /**
     * Not part of the request body; it is only carried so the mapper can attach it to the result.
     */
    private AttemptPolicy detectionConfig;


    /**
     * Reads the policy after the superclass state, matching the order used by writeToParcel.
     */
    protected PaymentRequest(Parcel in) {
        super(in);
        detectionConfig = in.readParcelable(getClass().getClassLoader());
    }

    public PaymentRequest(ProductList productList, AttemptPolicy detectionConfig) {
        super(PlaceAndSubmitOrderRequest.ofProducts(productList));
        this.detectionConfig = detectionConfig;
    }

    @Override
    public Class<OrderApi2> getServiceClass() {
        return OrderApi2.class;
    }

    /**
     * The raw call is wrapped so each reply is enriched with data from this request before it
     * reaches the caller.
     */
    @Override
    protected Call2<PaymentOrder2> createCall(OrderApi2 orderApi2, PlaceAndSubmitOrderRequest placeAndSubmit) {
        Call2<PaymentOrder2> caller = orderApi2.placeAndSubmit(placeAndSubmit);
        return new PaymentRequestMapper(caller, placeAndSubmit, detectionConfig);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(detectionConfig, 0);
    }

    private static class PaymentRequestMapper extends MappingCall<PaymentOrder2, PaymentOrder2> {

        /**
         * Shared converter that maps each purchased product through toOrderProduct and collects
         * the results into a list. It holds no per-request state, so one static instance serves
         * every mapper.
         */
        private static final Converter<Collection<? extends ProductPurchase>, List<ProductQuantity>>
                PRODUCT_CONVERTER =
                CollectingMapper.mapToList(PaymentRequestMapper::toOrderProduct);


        private PlaceAndSubmitOrderRequest order;

        private AttemptPolicy detectionConfig;

        protected PaymentRequestMapper(Call2<PaymentOrder2> caller,
                                       PlaceAndSubmitOrderRequest order,
                                       AttemptPolicy detectionConfig) {
            super(caller);
            this.order = order;
            this.detectionConfig = detectionConfig;
        }

        /**
         * Keeps only the timestamp and the quantity of a purchase; every other detail of the
         * ProductPurchase is dropped.
         */
        private static ProductQuantity toOrderProduct(ProductPurchase productPurchase) {
            return new ProductQuantity(productPurchase.getTimestamp(), productPurchase.getQuantity());
        }

        /**
         * Mutates and returns the same reply object. The products are taken from the request, not
         * the reply. getProducts returns an empty list rather than null when the request holds no
         * product list.
         */
        @Override
        protected PaymentOrder2 apply(PaymentOrder2 paymentOrder) {
            paymentOrder.setAllContexts(ContextUtils.toLocatedContext(order));
            paymentOrder.setPaymentProducts(PRODUCT_CONVERTER.convert(order.getProducts()));
            paymentOrder.setPaymentOrder(detectionConfig);
            return paymentOrder;
        }
    }
}
