/*
 * Order screen whose wizard depends on whether an order source exists: without one it is a single
 * action page, and with one OrderStepFactory builds the steps. Each order load or presenter
 * refresh creates a new delivery listener from the order source, and every loaded order is passed
 * to it after the base handling.
 */
package eu.pelravex.vas.impl.order;

import operation.binding.ResultListener;

import base.BaseOrderActivity;

import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import eu.pelravex.vas.checkout.ActionPageFactory;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.query.ActionAdapters;

import wizard.WizardBuilder;
import wizard.WizardModel;

public class FullOrderActivity extends BaseOrderActivity {
    private ResultListener<ExtendedOrderDetails> orderListener;

    /**
     * The factory works on builder, so the model is read from builder after the order source has
     * been given to the factory.
     */
    private WizardModel<OrderSelection> initPresenterChain(WizardBuilder<OrderSelection> builder) {
        OrderStepFactory orderChainFactory = new OrderStepFactory(builder, this);
        orderChainFactory.withOrderSource(getOrderSource());
        return builder.getModel();
    }

    /**
     * Rebuilt before each load or refresh so that it reflects the current order source.
     */
    private void initPresenter() {
        orderListener = OrderDeliveryRequests.withDiff(ActionAdapters.noOp(), this, getOrderSource());
    }

    @Override
    protected WizardModel<OrderSelection> buildWizard(WizardBuilder<OrderSelection> builder) {
        if (getOrderSource() == null) {
            return builder.from(new ActionPageFactory(this)).getModel();
        }
        return initPresenterChain(builder);
    }

    @Override
    protected void loadOrder(long orderId) {
        initPresenter();
        super.loadOrder(orderId);
    }

    @Override
    protected void refreshPresenter() {
        initPresenter();
        super.refreshPresenter();
    }

    @Override
    public void onOrderLoaded(ExtendedOrderDetails order) {
        // orderListener is set in loadOrder or refreshPresenter, so one of them must run before an
        // order arrives.
        super.onOrderLoaded(order);
        orderListener.onResult(order);
    }
}
