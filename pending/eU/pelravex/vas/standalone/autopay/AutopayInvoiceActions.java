/*
 * Builds the actions that autopay screens hand to their observers. One action passes the
 * invoice-data window descriptor to the amount observer. A second passes a fixed fast-order
 * product to the code observer. A third turns each selected payment into a pay order product for
 * that same code observer. Both products get a LocatedContext built only from the app context, a
 * one-unit "pcs" quantity config and the same availability. They differ in id, name, the second
 * OrderSettings flag and the payment product's two extra arguments. Nothing is kept between calls;
 * each action is built from the sources passed in.
 */
package eu.pelravex.vas.standalone.autopay;

import app.actions.ObserverSources;

import app.common.kotlin.PairFactory;

import app.res.StringIds2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;
import eu.pelravex.vas.navigation.Windows.WindowId;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order2.OrderStage;
import eu.pelravex.vas.paymentlist.PaymentList;
import eu.pelravex.vas.property.PropertyFunctions;

import app.refresh.Availability;
import eu.pelravex.vas.quantity.QuantityConfig;

import vehicle.Vehicle;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AutopayInvoiceActions {

    /**
     * Akcja przekazująca opis ekranu {@link WindowId#INVOICE_DATA}.
     *
     * @return standardowe {@link VoidAction}
     */
    @NonNull
    public static final VoidAction createInvoiceData(@NonNull ObserverSources sources) {
        // WindowDescriptorImpl.forCurrentContext is evaluated once, as an argument, when this
        // method is called, not each time the returned action runs.
        return ActionCallbacks.fromValue(
            sources.amountObserver(),
            WindowDescriptorImpl.forCurrentContext(WindowId.INVOICE_DATA)
        );
    }

    /**
     * Akcja przekazująca {@link OrderProduct} szybkiego zamówienia.
     *
     * @return standardowe {@link VoidAction}
     */
    @NonNull
    public static final VoidAction createFastOrderItem(
        @NonNull ObserverSources sources,
        @NonNull ContextData contextData,
        @NonNull Context mContext
    ) {
        // The product is built once, at creation time: id 0, its name read now from
        // StringIds2.fastOrderProductName, stage FAST_ORDER with flags true and false. Later
        // changes to resources or context data are not reflected in it.
        OrderProduct product = new OrderProduct(
            new LocatedContext(contextData.getAppContext(), null, null, null),
            0L,
            mContext.getResources().getText(StringIds2.fastOrderProductName).toString(),
            new QuantityConfig("pcs", BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE),
            new Availability("dostępny", true, BigDecimal.ONE),
            new OrderSettings(OrderStage.FAST_ORDER, true, false),
            null
        );
        return ActionCallbacks.fromValue(sources.codeObserver(), product);
    }

    /**
     * Akcja tworząca {@link OrderProduct} płatności dla pozycji {@link PaymentList.Payment}.
     */
    @NonNull
    public static final ValueAction<PaymentList.Payment> createPaymentCallback(
        @NonNull ObserverSources sources,
        @NonNull ContextData contextData
    ) {
        // The code observer is fetched once, outside the anonymous action, so every payment
        // handled later goes to the observer that existed when this callback was created.
        ValueAction<? super OrderProduct> callback = sources.codeObserver();
        return new ValueAction<PaymentList.Payment>() {
            @Override
            public final void execute(PaymentList.Payment payment) {
                // Reads the payment's "vehicle" property and uses the vehicle's id as the product
                // id. If the lookup yields null, the getVehicleId call below throws a
                // NullPointerException.
                Vehicle vh = PropertyFunctions
                    .valueOf("vehicle", Vehicle.class)
                    .get(payment);

                // Unlike the fast-order item, the name is empty and the second OrderSettings flag
                // is false. The payment id goes to MapsKt.p as a single pair keyed "payment_id",
                // and the last argument is the Pay action type's id.
                OrderProduct product = new OrderProduct(
                    new LocatedContext(
                        contextData.getAppContext(), null,
                        null, null
                    ),
                    vh.getVehicleId(),
                    "",
                    new QuantityConfig("pcs", BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE),
                    new Availability("dostępny", true, BigDecimal.ONE),
                    new OrderSettings(OrderStage.FAST_ORDER, false, false),
                    null,
                    MapsKt.p(new Pair[]{PairFactory.of("payment_id", payment.getId())}),
                    AutopayActions.ActionType.Pay.getId()
                );
                // A new product is built for each payment and forwarded straight to the observer
                // captured above.
                callback.execute(product);
            }
        };
    }
}
