package eu.pelravex.vas.standalone.parking;

import O20.u_2;

import a30.a_2;
import a30.l_2;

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

/**
 * Drives the parking order flow: the registration number check, loading data, handling stop and
 * start results, and keeping the order id in saved state from a stop result until the order starts
 * or completes.
 */
public final class ParkingOrderController implements RegistrationNumberRepeatDialog.RegistrationNumberDialogListener
{
    private final ForwardingLoadingPresenter presenter;

    private final a_2<ProductPurchase> dataSupplier;
    private final a_2<ProductStructure> listSource;
    private final a_2<ParkingTimeItem> codeSource;

    private final l_2<ProductPurchase, u_2> onDataLoaded;
    private final l_2<Long, u_2> onOrderFetched;
    private final l_2<Long, u_2> onOrderCompleted;

    private final l_2<RegistrationNumberRepeatDialog.RegistrationStartParams, u_2> onCodeRequired;
    private final l_2<ParkingSummaryDialogFragment.StartParams, u_2> onPaymentAmount;
    private final a_2<ParkingSummaryDialogFragment.StartParams> amountSupplier;
    private final l_2<PaymentDraft, u_2> onCompleted;
    private final l_2<Long, u_2> onOrderStarted;
    private final a_2<u_2> onCancelled;

    private final ResultErrorHandler<RetryableResult> errorHandler;

    private SavedState state;

    public ParkingOrderController(Bundle savedInstanceState,
                                  ForwardingLoadingPresenter presenter,
                                  l_2<? super ProductPurchase, u_2> onDataLoaded,
                                  l_2<? super Long, u_2> onOrderFetched,
                                  l_2<? super Long, u_2> onOrderCompleted,
                                  a_2<? extends ParkingTimeItem> codeSource,
                                  a_2<? extends ProductPurchase> dataSupplier,
                                  a_2<? extends ProductStructure> listSource,
                                  l_2<? super RegistrationNumberRepeatDialog.RegistrationStartParams, u_2> onCodeRequired,
                                  l_2<? super ParkingSummaryDialogFragment.StartParams, u_2> onPaymentAmount,
                                  a_2<ParkingSummaryDialogFragment.StartParams> amountSupplier,
                                  l_2<? super PaymentDraft, u_2> onCompleted,
                                  l_2<? super Long, u_2> onOrderStarted,
                                  a_2<u_2> onCancelled,
                                  ResultErrorHandler<RetryableResult> errorHandler)
    {
        this.presenter = presenter;
        // These unchecked casts only drop the wildcards from the parameter types.
        this.onDataLoaded = (l_2<ProductPurchase, u_2>) onDataLoaded;
        this.onOrderFetched = (l_2<Long, u_2>) onOrderFetched;
        this.onOrderCompleted = (l_2<Long, u_2>) onOrderCompleted;

        this.codeSource = (a_2<ParkingTimeItem>) codeSource;
        this.dataSupplier = (a_2<ProductPurchase>) dataSupplier;
        this.listSource = (a_2<ProductStructure>) listSource;

        this.onCodeRequired = (l_2<RegistrationNumberRepeatDialog.RegistrationStartParams, u_2>) onCodeRequired;
        this.onPaymentAmount = (l_2<ParkingSummaryDialogFragment.StartParams, u_2>) onPaymentAmount;
        this.amountSupplier = amountSupplier;
        this.onCompleted = (l_2<PaymentDraft, u_2>) onCompleted;
        this.onOrderStarted = (l_2<Long, u_2>) onOrderStarted;
        this.onCancelled = onCancelled;
        this.errorHandler = errorHandler;

        // Restores the order id that saveState wrote.
        state = SavedState.Companion.fromBundle(savedInstanceState);
    }

    public final void validateCode()
    {
        // The presenter stays disabled until onCancel, a checked start result or completeOrder
        // enables it. loadData does not re-enable it.
        presenter.disable();

        List<String> codes = RegistrationNoHelper.getRegistrationNames(listSource.invoke());
        String code = RegistrationNoHelper.getRegistrationNo(codeSource.invoke());
        // A known registration number goes straight to loading. An unknown one opens the
        // confirmation dialog, and its onConfirm loads the same data.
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
        loadData();
    }

    @Override
    public void onCancel()
    {
        presenter.enable();
    }

    public final void loadData()
    {
        ProductPurchase data = dataSupplier.invoke();
        onDataLoaded.invoke(data);
    }

    public final void handleStartResult(SubmitOrderResult result)
    {
        // Expiry is checked first, so an expired result is cancelled even if it is also checked.
        // The presenter is not re-enabled on this path.
        if (result.isExpired())
        {
            onCancelled.invoke();
        }
        else if (result.isChecked())
        {
            // The order start is reported before the payment draft is built and delivered.
            onOrderStarted.invoke(result.getOrderId());

            PaymentDraft draft = new PaymentDraft();
            draft.amount = ParkingItemMapper.toItemModel(dataSupplier.invoke());
            draft.card = result;
            onCompleted.invoke(draft);
            // Clearing the state means a later startOrder or completeOrder throws until a new stop
            // result stores an id.
            state.clear();

            presenter.enable();
        }
        else
        {
            // Any result that is neither expired nor checked goes to the error handler.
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
            // Stored here, and kept through saveState, so that startOrder and completeOrder can
            // use the id after recreation.
            state.setValue(order.getId());

            BigDecimal price = order.getProductsPriceGross();
            ParkingSummaryDialogFragment.StartParams params = amountSupplier.invoke();
            // The gross product price of the order replaces the price in the supplied params.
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
        if (value == null)
        {
            // Valid only after a checked stop result has stored an id and before a start result
            // clears it.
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
        // Re-enabled only after the completion callback has run.
        presenter.enable();
    }

    public final void saveState(Bundle outState)
    {
        state.saveState(outState);
    }
}
