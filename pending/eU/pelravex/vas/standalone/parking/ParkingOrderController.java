/*
 * Drives the parking order flow through injected callbacks, keeping only the current order id in a
 * SavedState that is restored from and saved to a Bundle. validateCode disables the presenter,
 * then either loads the purchase data directly when the entered registration number is among the
 * known ones, or asks for confirmation through a dialog whose answer returns via onConfirm or
 * onCancel. A stop result stores the order id and requests the payment amount dialog with the
 * order's gross price. startOrder and completeOrder read that stored id. A start result reports
 * the started order, emits a PaymentDraft, clears the state and re-enables the presenter; expired
 * results cancel and unchecked ones go to the error handler.
 */
package eu.pelravex.vas.standalone.parking;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import errors.ResultErrorHandler;
import eu.pelravex.vas.checkout2.Cart;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.SubmitOrderResult;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.order4.ForwardingLoadingPresenter;
import eu.pelravex.vas.order4.ParkingItemMapper;
import eu.pelravex.vas.order4.ParkingTimeItem;
import eu.pelravex.vas.order4.RegistrationNoHelper;
import order.RetryableResult;

import java.math.BigDecimal;
import java.util.List;

public final class ParkingOrderController implements RegistrationNumberRepeatDialog.RegistrationNumberDialogListener
{
    private final ForwardingLoadingPresenter presenter;

    private final Function0<ProductPurchase> dataSupplier;
    private final Function0<ProductStructure> listSource;
    private final Function0<ParkingTimeItem> codeSource;

    private final Function1<ProductPurchase, Unit> onDataLoaded;
    private final Function1<Long, Unit> onOrderFetched;
    private final Function1<Long, Unit> onOrderCompleted;

    private final Function1<RegistrationNumberRepeatDialog.RegistrationStartParams, Unit> onCodeRequired;
    private final Function1<ParkingSummaryDialogFragment.StartParams, Unit> onPaymentAmount;
    private final Function0<ParkingSummaryDialogFragment.StartParams> amountSupplier;
    private final Function1<PaymentDraft, Unit> onCompleted;
    private final Function1<Long, Unit> onOrderStarted;
    private final Function0<Unit> onCancelled;

    private final ResultErrorHandler<RetryableResult> errorHandler;

    private SavedState state;

    public ParkingOrderController(Bundle savedInstanceState,
                                  ForwardingLoadingPresenter presenter,
                                  Function1<? super ProductPurchase, Unit> onDataLoaded,
                                  Function1<? super Long, Unit> onOrderFetched,
                                  Function1<? super Long, Unit> onOrderCompleted,
                                  Function0<? extends ParkingTimeItem> codeSource,
                                  Function0<? extends ProductPurchase> dataSupplier,
                                  Function0<? extends ProductStructure> listSource,
                                  Function1<? super RegistrationNumberRepeatDialog.RegistrationStartParams, Unit> onCodeRequired,
                                  Function1<? super ParkingSummaryDialogFragment.StartParams, Unit> onPaymentAmount,
                                  Function0<ParkingSummaryDialogFragment.StartParams> amountSupplier,
                                  Function1<? super PaymentDraft, Unit> onCompleted,
                                  Function1<? super Long, Unit> onOrderStarted,
                                  Function0<Unit> onCancelled,
                                  ResultErrorHandler<RetryableResult> errorHandler)
    {
        this.presenter = presenter;
        // The casts narrow the wildcard parameters to the exact field types; a function declared
        // to accept a supertype of ProductPurchase still accepts a ProductPurchase, so invoking it
        // with one works.
        this.onDataLoaded = (Function1<ProductPurchase, Unit>) onDataLoaded;
        this.onOrderFetched = (Function1<Long, Unit>) onOrderFetched;
        this.onOrderCompleted = (Function1<Long, Unit>) onOrderCompleted;

        this.codeSource = (Function0<ParkingTimeItem>) codeSource;
        this.dataSupplier = (Function0<ProductPurchase>) dataSupplier;
        this.listSource = (Function0<ProductStructure>) listSource;

        this.onCodeRequired = (Function1<RegistrationNumberRepeatDialog.RegistrationStartParams, Unit>) onCodeRequired;
        this.onPaymentAmount = (Function1<ParkingSummaryDialogFragment.StartParams, Unit>) onPaymentAmount;
        this.amountSupplier = amountSupplier;
        this.onCompleted = (Function1<PaymentDraft, Unit>) onCompleted;
        this.onOrderStarted = (Function1<Long, Unit>) onOrderStarted;
        this.onCancelled = onCancelled;
        this.errorHandler = errorHandler;

        // Restores the order id that saveState wrote when the owner is recreated.
        state = SavedState.Companion.fromBundle(savedInstanceState);
    }

    public final void validateCode()
    {
        // Input stays disabled through data loading; it is re-enabled only by onCancel, by a
        // checked start result, or by completeOrder.
        presenter.disable();

        List<String> codes = RegistrationNoHelper.getRegistrationNames(listSource.invoke());
        String code = RegistrationNoHelper.getRegistrationNo(codeSource.invoke());
        // List.contains uses equals, so case must agree. For example, with known registrations
        // [AB123, CD456], entering "AB123" loads data at once, while "ab123" or "XY999" opens the
        // repeat dialog with that number.
        if (codes.contains(code))
        {
            loadData();
        }
        else
        {
            onCodeRequired.invoke(new RegistrationNumberRepeatDialog.RegistrationStartParams(code));
        }
    }

    @Override
    public void onConfirm()
    {
        // Confirming the dialog proceeds exactly as a known registration number would.
        loadData();
    }

    @Override
    public void onCancel()
    {
        // Cancelling only re-enables input; no data is loaded.
        presenter.enable();
    }

    public final void loadData()
    {
        ProductPurchase data = dataSupplier.invoke();
        onDataLoaded.invoke(data);
    }

    public final void handleStartResult(SubmitOrderResult result)
    {
        // Expiry is tested before the checked flag, so an expired result cancels even if it is
        // also marked checked.
        if (result.isExpired())
        {
            onCancelled.invoke();
        }
        else if (result.isChecked())
        {
            onOrderStarted.invoke(result.getOrderId());

            PaymentDraft draft = new PaymentDraft();
            // The draft amount is mapped from the current purchase data again, not taken from the
            // result.
            draft.amount = ParkingItemMapper.toItemModel(dataSupplier.invoke());
            draft.card = result;
            onCompleted.invoke(draft);
            // Clearing the stored id means startOrder and completeOrder throw until a new stop
            // result stores another id.
            state.clear();

            presenter.enable();
        }
        else
        {
            errorHandler.handle(result);
        }
    }

    public final void handleStopResult(ExtendedOrderDetails result)
    {
        if (result.isExpired())
        {
            onCancelled.invoke();
        }
        else if (result.isChecked())
        {
            Cart.CartOrderInfo order = result.getOrderSummary().getOrder();
            // The id is stored before the payment dialog is requested, so later startOrder or
            // completeOrder calls can read it, including after a save and restore.
            state.setValue(order.getId());

            BigDecimal price = order.getProductsPriceGross();
            ParkingSummaryDialogFragment.StartParams params = amountSupplier.invoke();
            // amountSupplier provides the base dialog parameters, and the order's gross product
            // price replaces their price.
            onPaymentAmount.invoke(params.withPrice(price));
        }
        else
        {
            errorHandler.handle(result);
        }
    }

    public final void startOrder()
    {
        Number value = state.getValue();
        // No stored id means either no stop result has arrived yet or a start result has cleared
        // it; the call fails with IllegalArgumentException rather than unboxing null.
        if (value == null)
        {
            throw new IllegalArgumentException("incorrect state: orderId is null");
        }
        long orderId = value.longValue();
        onOrderFetched.invoke(orderId);
    }

    public final void completeOrder()
    {
        Number value = state.getValue();
        if (value == null)
        {
            throw new IllegalArgumentException("incorrect state: orderId is null");
        }
        long orderId = value.longValue();
        onOrderCompleted.invoke(orderId);
        // Input is re-enabled only after the completion callback has run.
        presenter.enable();
    }

    public final void saveState(Bundle outState)
    {
        state.saveState(outState);
    }
}
