/*
 * Supplies the concrete screen for each order wizard step through BaseStepFactory's hooks,
 * building every screen with the stored context. The initial step always starts a new path with an
 * action page. The other step hooks start a path from the builder when none exists yet, or else
 * append their screen to the given path, and return the path so later steps can continue it. The
 * summary hook returns nothing.
 */
package eu.pelravex.vas.impl.order;

import wizard.WizardBuilder;
import wizard.PathBuilder;
import wizard.WizardStep;

import base.BaseStepFactory;

import android.content.Context;

import eu.pelravex.vas.checkout.OrderDeliveryScreenFactory;
import eu.pelravex.vas.checkout.SummaryPresenter2;
import eu.pelravex.vas.checkout.BillingStepFactory;
import eu.pelravex.vas.checkout.PaymentStepFactoryBase;
import eu.pelravex.vas.checkout.BillingPageFactory;
import eu.pelravex.vas.checkout.ActionPageFactory;
import eu.pelravex.vas.checkout2.OrderSelection;

class OrderStepFactory extends BaseStepFactory<WizardBuilder<OrderSelection>, PathBuilder<OrderSelection>> {
    /**
     * Passed to every step screen created here.
     */
    private final Context context;

    OrderStepFactory(WizardBuilder<OrderSelection> model, Context context) {
        super(model);
        this.context = context;
    }

    /**
     * A null path means no earlier step was added, so the step starts a new path; otherwise it is
     * chained after the last step.
     */
    private PathBuilder<OrderSelection> selectOrCreate(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path, WizardStep<OrderSelection, ?> step) {
        if (path == null) {
            return createStep(builder, step);
        } else {
            return path.then(step);
        }
    }

    private PathBuilder<OrderSelection> createStep(WizardBuilder<OrderSelection> builder, WizardStep<OrderSelection, ?> step) {
        return builder.from(step);
    }

    @Override
    protected PathBuilder<OrderSelection> createInitialStep(WizardBuilder<OrderSelection> builder) {
        return createStep(builder, new ActionPageFactory(context));
    }

    @Override
    protected PathBuilder<OrderSelection> createBillingPageStep(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path) {
        return selectOrCreate(builder, path, new BillingPageFactory(context));
    }

    @Override
    protected void createSummaryStep(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path) {
        // The hook's return type is void, so the path with the summary appended is not handed back
        // to the caller.
        selectOrCreate(builder, path, new SummaryPresenter2(context));
    }

    @Override
    protected PathBuilder<OrderSelection> createDeliveryStep(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path) {
        return selectOrCreate(builder, path, new OrderDeliveryScreenFactory(context));
    }

    @Override
    protected PathBuilder<OrderSelection> createPaymentStep(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path) {
        return selectOrCreate(builder, path, new PaymentStepFactoryBase(context));
    }

    @Override
    protected PathBuilder<OrderSelection> createBillingStep(WizardBuilder<OrderSelection> builder, PathBuilder<OrderSelection> path) {
        return selectOrCreate(builder, path, new BillingStepFactory(context));
    }
}
