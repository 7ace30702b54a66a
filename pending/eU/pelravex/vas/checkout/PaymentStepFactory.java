/*
 * Builds the payment options section of the checkout and the handler for its button. create
 * ignores its key and calls decorate, which makes a new picker, item list and switching filler and
 * wraps them with the delegate in a selectable list view. The list items are the order's available
 * payment methods, and the summary title is the payment info title. getButtonHandler hands the
 * switching filler from the most recent decorate to the payment options action.
 */
package eu.pelravex.vas.checkout;

import app.view2.LinearLayoutCreator;
import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.checkout2.PaymentMethods.PaymentMethod2;

import eu.pelravex.vas.matchers.Mappers;

import order.ButtonHandlerProvider;
import order.ResultConsumer;
import order.SwitchingViewFiller;

import payment2.NamedItemList;
import payment2.NamedItemPickerView;
import payment2.SelectableListView;

import java.util.List;

import view.creator.ViewCreatorSource;

/**
 * Factory building the payment options step of the checkout.
 */
public class PaymentStepFactory implements ViewCreatorSource<OrderSelection, Object>, ButtonHandlerProvider {
	/**
	 * Assigned in decorate and replaced on every call, so the button handler sees the filler from
	 * the latest view creation.
	 */
	private SwitchingViewFiller<PaymentMethod2> stepSource;
	private CheckoutStepBase parentFragment;
	private ResultConsumer stepTag;
	/**
	 * Decides whether the selectable list accepts input; the fragment passes its recreated flag
	 * here.
	 */
	private boolean enabled;

	@Override
	public ViewCreatorAndFiller<? super OrderSelection> create(Object key) {
		return createDefault();
	}

	public PaymentStepFactory(CheckoutStepBase parentFragment, ResultConsumer stepTag, boolean enableInput) {
		this.parentFragment = parentFragment;
		this.stepTag = stepTag;
		this.enabled = enableInput;
	}

	private static List<PaymentMethod2> getItems(OrderSelection source) {
		return source.getOrder().getAvailablePaymentMethods().getPaymentMethods();
	}

	/**
	 * Picking an item triggers no action here.
	 */
	private static void onItemSelected(PaymentMethod2 source) {
	}

	private static String getSummaryTitle(OrderSelection source) {
		return source.getOrder().getPaymentInfo().getTitle();
	}

	@Override
	public VoidAction getButtonHandler() {
		// The parent fragment fills two argument slots besides supplying the step service and
		// request context.
		return new PaymentOptionsAction(CheckoutFactories.createFactory(parentFragment.getStepService(), parentFragment.getRequestContext()), parentFragment,
				stepSource, parentFragment, stepTag);
	}

	public ViewCreatorAndFiller<? super OrderSelection> decorate(ViewCreatorAndFiller<? super OrderSelection> delegate) {
		NamedItemPickerView<PaymentMethod2> picker = new NamedItemPickerView<>();
		NamedItemList<PaymentMethod2> source = new NamedItemList<>(PaymentStepFactory::onItemSelected);
		stepSource = new SwitchingViewFiller<>(picker, source, Mappers.textMapper());
		return new SelectableListView<>(stepSource, delegate, PaymentStepFactory::getItems, PaymentStepFactory::getSummaryTitle, LinearLayoutCreator.createVertical(),
				enabled);
	}

	/**
	 * An empty delegate means only the payment picker list is shown.
	 */
	public ViewCreatorAndFiller<? super OrderSelection> createDefault() {
		return decorate(ViewActions.emptyFiller());
	}
}
