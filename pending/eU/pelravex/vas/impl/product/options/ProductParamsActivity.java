/*
 * Hosts a VariantedProductParamsFragment and sends the chosen product options on to a purchase
 * presenter. onInitialize builds that presenter with callbacks that set the result to OK, restart
 * the fragment's countdown after a data refresh, and read the time remaining. writeQuantityParams
 * wraps the product id, amount, linked id and parameters into a ProductOptionParcel for the
 * presenter. Back and up navigation both let the fragment consume the press first.
 */
package eu.pelravex.vas.impl.product.options;

import android.os.Bundle;
import android.os.Parcelable;

import operation.binding.OperationHandle;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.productoptions.ProductOptionParcel;
import eu.pelravex.vas.productoptions.ProductOptionsBase;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.cart.CartResponse;

import payment2.HasPaymentOrder;

import java.math.BigDecimal;
import java.util.Map;

public class ProductParamsActivity<T extends Parcelable & Named & NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage & HasPaymentOrder> extends ProductOptionsBase<T> {

    /**
     * Set in onInitialize; writeQuantityParams assumes it already exists.
     */
    private ProductConsumer<ProductOptionParcel> presenter;

    private VariantedProductParamsFragment<T> getVariantFragment2() {
        // Unchecked cast: the hosted fragment must be a VariantedProductParamsFragment, or the
        // countdown and back-press calls throw ClassCastException.
        return (VariantedProductParamsFragment<T>) getFragment();
    }

    @Override
    protected AttemptPolicy createPriceItem(T product) {
        // The product's payment order serves as the attempt policy handed to the fragment.
        return product.getPaymentOrder();
    }

    private static void doNothing() {

    }

    private Number getCountdownValue() {
        return getVariantFragment2().getCountdownValue();
    }

    private void restartCountdown() {
        getVariantFragment2().restartCountdown();
    }

    private void onDataRefreshed(FailureType ft, OperationHandle h, ServiceOperation t) {
        restartCountdown();
    }

    private void onResultCancelled(CartResponse response) {
        // A cancelled cart response still sets RESULT_OK as the result code.
        setResultCode(RESULT_OK);
    }

    @Override
    public void writeQuantityParams(Map<String, Object> params, Long id, BigDecimal amount) {
        T product = getProduct();
        // The product is cast to Identifiable2 for its id, so every product passed here must
        // implement it, even though T does not declare that bound.
        presenter.accept(new ProductOptionParcel(new ProductPurchase(((Identifiable2) product).getId(), amount, id, params),
                product.getOrderStage(), product.getPaymentOrder()));
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        ProductParamsActivity<T> activity = this;
        // The lambdas capture the activity so the presenter can call back into its countdown and
        // result handling; the doNothing lambda fills a callback slot this screen leaves empty.
        presenter = ProductServices.createWithFallback(
                getServiceContainer().getSession(), getServiceContainer(),
                (CartResponse response) -> activity.onResultCancelled(response),
                getServiceContainer().getClient(), getServiceContainer().getSettings(),
                () -> doNothing(),
                (FailureType ft, OperationHandle h, ServiceOperation t) -> activity.onDataRefreshed(ft, h, t),
                () -> activity.restartCountdown(),
                () -> activity.getCountdownValue(),
                ActionCallbacks.emptyAction(getEmptyAction()));
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment showed the timeout alert, so the activity stays open.
        if (getVariantFragment2().handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void navigateUp() {
        // Up navigation goes through the same back-press handling, so the timeout alert and the
        // attempt checks apply here too.
        onBackPressed();
    }
}
