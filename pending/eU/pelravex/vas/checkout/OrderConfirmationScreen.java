/*
 * Shows the confirmation step of checkout as a vertical block holding the cart summary, the order
 * address and the delivery text, all filled from the current order selection. The next action
 * moves the wizard on only when that block allows it.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorWithExternalFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.fragment.ScreenInitializer;

import app.events.filter.Predicates;
import app.ui.fillers.HintSwitch;
import common.LabelValue;
import mappers.DefaultValueMapper;
import order.VisibilityDelegate;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.LinearLayoutCreator;
import app.view2.ViewAdders;
import wizard.WizardController;
import wizard.WizardUiCallbacks;

public class OrderConfirmationScreen extends CheckoutStepBase {

	private OrderDeliveryBlock confirmationPresenter;

	@Override
	public String getKey() {
		return FragmentScreen.ORDER_CONFIRMATION.getScreenKey();
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		return LabelValue.of("CheckoutStepConfirmation", 5);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.orderConfirmation;
	}

	@Override
	protected void initViews(ScreenInitializer initializer, Bundle savedInstance) {
		// Builds one container from the inflated confirmation content and gives it three view
		// actions: summary, address text and delivery text.
		LinearLayoutCreator vertical = LinearLayoutCreator.createVertical();
		ViewCreator container = InflatingViewCreator.createWithContainer(LayoutIds2.orderConfirmationContent, vertical.createView(getContext()));
		SummaryViewCreator summary = new SummaryViewCreator(getSummary());
		ValidatingTextAction order = new ValidatingTextAction(getOrderSelection());
		// The delivery text maps the order through ContractToDeliveryMapper and then
		// DefaultValueMapper, and it counts as valid only when it is not empty.
		ViewActionCreator state = TextBinders.validatedText(WidgetIds.deliveryText,
				new NullSafeComposedFunction<>(ContractToDeliveryMapper.INSTANCE, new DefaultValueMapper()),
				Predicates.notEmpty());


		ViewCreatorWithExternalFiller layout = new ViewCreatorWithExternalFiller<>(container, ActionFactory.combine(summary, order, state));
		// The block gets a summary loader built with the step service as handlers and the cart as
		// request context, and it gets visibility control through the wizard's UI callbacks.
		confirmationPresenter =
				new OrderDeliveryBlock(this, OrderLoaders.createSummaryFunction(getStepService(), getCart()),
						new VisibilityDelegate(this.getWizardUi(WizardUiCallbacks.class)), layout,
						new HintSwitch(this, this.getContext()), vertical);
		initializer.addView(confirmationPresenter, ViewAdders.simpleAdder(), WidgetIds.confirmationContainer);
		// Fills the block from getOrderSelection.
		initializer.addFill(confirmationPresenter, this::getOrderSelection);
	}

	@Override
	public void onNext(WizardController<OrderSelection> controller) {
		// If the block reports that it cannot proceed, the step stays where it is.
		if (confirmationPresenter.canProceed()) {
			getWizard().proceed();
		}
	}
}
