/*
 * Shows the quick order screen, where each checkout step is a section rendered into one shared
 * container. initViews registers a renderer and button handler for each step key in stateHolder:
 * summary, delivery, payment options and billing, and finally confirmation in setupSteps. The
 * delivery and billing subclasses store the listeners they decorate in fields. The billing step
 * gets forwarding actions back, so each of its events reaches both its own listener and the
 * delivery listener. refresh clears the container and stateHolder and loads the current order, but
 * only between onActivityCreated2 and onDestroyView. onNext submits contentView and clears the
 * selected step only when the submit succeeds.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Loader;

import app.android.resource.LayoutIds2;
import app.validation3.Enableable;
import app.validation3.ValidationHelper;
import app.ui.binding.SuggestionField;
import app.view2.LinearLayoutCreator;
import app.view2.ModelViewBinder;
import app.view2.ViewAdders;
import app.view2.ViewHolder2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import common.LabelValue;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.Cart.CartProduct;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.location7.LocationInfo;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ButtonHandlerProvider;
import order.Refreshable;
import order.VisibilityDelegate;

import state.ConfigHolder;

import view.creator.SectionRenderer;
import view.creator.ViewCreatorSource;

import wizard.WizardController;
import wizard.WizardUiCallbacks;

import eu.pelravex.vas.query.SectionMapper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Quick order screen showing the checkout steps together:
 * <ul>
 * <li>order items</li>
 * <li>delivery address</li>
 * <li>payment options</li>
 * <li>billing address</li>
 * <li>order confirmation</li>
 * </ul>
 */
public class OrderCheckoutFragment extends CheckoutStepBase implements Refreshable {

	/**
	 * Holds the registered sections and the selected step; the presenter shares the same instance.
	 */
	private ConfigHolder stateHolder = new ConfigHolder();
	private OrderDeliveryBlock contentView;
	private kotlin.jvm.functions.Function0<ViewGroup> containerProvider;
	private OrderDeliveryEventForwarder presenter = new OrderDeliveryEventForwarder(stateHolder);
	/**
	 * Set true in onActivityCreated2 and false in onDestroyView; refresh does nothing while it is
	 * false.
	 */
	private boolean attached;
	// listeners set by the delivery and billing steps
	private ValueAction<? super OrderSelection> deliveryListener;
	private ValueAction<OrderAddressSuggestions> summaryListener;
	private ValueAction<? super OrderSelection> billingListener;
	/**
	 * Handed to the billing step in place of its own listener, so one billing event runs the
	 * billing listener first and then the delivery listener.
	 */
	private ValueAction<OrderSelection> deliveryAction = selection -> notifyDelivery(selection);
	/**
	 * Runs the billing suggestion listener first, then the listener captured from the delivery
	 * step.
	 */
	private ValueAction<OrderAddressSuggestions> summaryAction = value -> notifySummary(value);
	private ValueAction<OrderAddressSuggestions> summaryCompleteListener;

	/**
	 * Ignores the step key and returns the fragment's data for every section.
	 */
	private OrderSelection getQuickOrderState(CheckoutStep state) {
		return getData();
	}

	private ButtonHandlerProvider createSummaryAction() {
		return () -> createShowSummaryAction();
	}

	/**
	 * Every step key maps to the same product list from the order summary.
	 */
	private SectionMapper<CheckoutStep, List<CartProduct>> createStepSource() {
		return new SectionMapper<CheckoutStep, List<CartProduct>>(key -> getSummaryItems(key));
	}

	private ViewCreatorSource<List<CartProduct>, CheckoutStep> createStepFactory() {
		return key -> createSummaryCreator(key);
	}

	/**
	 * A null step leaves no section selected; this runs after a successful submit.
	 */
	private void clearSelection() {
		stateHolder.setStep(null);
	}

	private void finishStep() {
		getWizard().proceed();
	}

	private VoidAction createConfirmationAction() {
		return () -> finishStep();
	}

	private void showSummary() {
		stateHolder.setStep(CheckoutStep.SUMMARY);
	}

	private VoidAction createShowSummaryAction() {
		return () -> showSummary();
	}

	/**
	 * Returns the one contentView for every key, so it is null until setupSteps has run.
	 */
	private ViewCreatorAndFiller getViewCreator(CheckoutStep key) {
		return contentView;
	}

	/**
	 * The billing section's source reads the delivery step's visible delivery address; the
	 * selection argument is not used.
	 */
	private static AddressWithNotes getBilling(OrderDeliveryScreen source, OrderSelection state) {
		return source.getVisibleDelivery();
	}

	private static BigDecimal getTotalValue(ExtendedOrderDetails source) {
		return source.getPaymentInfo().getGrossValue();
	}

	private void notifySummary(OrderAddressSuggestions value) {
		notifyListeners(value, summaryListener, summaryCompleteListener);
	}

	private void notifyDelivery(OrderSelection value) {
		notifyListeners(value, billingListener, deliveryListener);
	}

	/**
	 * Needs containerProvider to be set first, because the confirmation renderer captures it for
	 * adding views. The footer shows the gross total first and then the net total.
	 */
	private void setupSteps(SectionMapper<CheckoutStep, OrderSelection> summarySource, Enableable validator) {
		AmountTripleViewCreator<ExtendedOrderDetails> footer = new AmountTripleViewCreator<ExtendedOrderDetails>(getCurrency(),
				OrderCheckoutFragment::getTotalValue, OrderCheckoutFragment::getTotalPrice);

		// contentView is created here and is later used both as the confirmation view creator and
		// by onNext.
		contentView = new OrderDeliveryBlock(this, OrderLoaders.createSummaryFunction(getStepService(), getRequestContext()), validator, footer,
				b -> noop(b), LinearLayoutCreator.createVertical());
		SectionRenderer viewBuilder = new SectionRenderer<>(summarySource,
				(ViewCreatorSource<Object, CheckoutStep>) key -> getViewCreator(key), ViewAdders.addSimple(containerProvider),
				getContext());
		stateHolder.register(CheckoutStep.CONFIRMATION, viewBuilder, () -> createConfirmationAction());
	}

	/**
	 * Either callback may be null and is then skipped. When both are present, action always runs
	 * before listener.
	 */
	private <T> void notifyListeners(final T value, final ValueAction<? super T> action, final ValueAction<? super T> listener) {
		if (action != null) {
			action.execute(value);
		}
		if (listener != null) {
			listener.execute(value);
		}
	}

	/**
	 * The step object serves as the view source and as the button handler, so the same instance is
	 * registered for both roles.
	 */
	private <Factory extends ViewCreatorSource<OrderSelection, ? super CheckoutStep> & ButtonHandlerProvider> void registerStep(Factory step,
			CheckoutStep key, ModelViewBinder<? super CheckoutStep> binder, Loader<? extends OrderSelection, ? super CheckoutStep> loader) {
		SectionRenderer view = new SectionRenderer<>(loader, step, binder,
				getContext());
		stateHolder.register(key, view, step);
	}

	private static BigDecimal getTotalPrice(ExtendedOrderDetails source) {
		return source.getPaymentInfo().getNetValue();
	}

	private List<CartProduct> getSummaryItems(CheckoutStep state) {
		return getOrderDetails().getOrderSummary().getProducts();
	}

	private static void noop(boolean value) {
	}

	/**
	 * Builds a new currency list view on each call, with the feature flag read at that moment.
	 */
	private ViewCreatorAndFiller createSummaryCreator(CheckoutStep state) {
		return CurrencyListViews.createCurrencyView(getCurrency(), getFeatureFlags().isEnabled());
	}

	@Override
	public String getTitle() {
		return FragmentScreen.ORDER_QUICK.getKey();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.QUICK_ORDER;
	}

	@Override
	protected void initViews(ScreenInitializer oFactory, Bundle savedInstanceState) {
		// Must be assigned first, because the binder and setupSteps capture it.
		containerProvider = createContainerProvider(ViewHolder2.getDefaultSecondaryId());
		SectionMapper<CheckoutStep, OrderSelection> summarySourceProvider =
				new SectionMapper<CheckoutStep, OrderSelection>(key -> getQuickOrderState(key));
		ModelViewBinder<? super CheckoutStep> delegate = ViewAdders.addSimple(containerProvider);
		// After each section view is added, the checkout container layout is inflated into the
		// same container, so every section is followed by one container.
		ModelViewBinder<CheckoutStep> binder = new ModelViewBinder<CheckoutStep>() {
			@Override
			public void bindModel(CheckoutStep key, View view) {
				delegate.bindModel(key, view);
				View.inflate(getContext(), LayoutIds2.CHECKOUT_CONTAINER, containerProvider.invoke());
			}
		};
		SectionRenderer summaryBuilder = new SectionRenderer<>(createStepSource(), createStepFactory(),
				binder, getContext());
		stateHolder.register(CheckoutStep.SUMMARY, summaryBuilder, createSummaryAction());
		WizardUiCallbacks callbacks = getService(WizardUiCallbacks.class);
		ValidationHelper validation = new ValidationHelper(new VisibilityDelegate(callbacks));
		// A saved state means the screen is being recreated; the flag is passed on to the delivery
		// and payment steps.
		boolean isRecreated = savedInstanceState != null;
		OrderDeliveryScreen deliveryStep = new OrderDeliveryScreen(this, presenter,
				isRecreated) {
			@Override
			protected ValueAction<? super OrderSelection> decorateListener(ValueAction<? super OrderSelection> action) {
				// The decorated listener is kept so that notifyDelivery can also call it when
				// billing events arrive.
				deliveryListener = super.decorateListener(action);
				return deliveryListener;
			}

			@Override
			protected ValueAction<OrderAddressSuggestions> createSuggestionListener(SuggestionField<AddressWithNotes, OrderSelection, LocationInfo, LocationDetails> view) {
				summaryCompleteListener = super.createSuggestionListener(view);
				return summaryCompleteListener;
			}
		};
		registerStep(deliveryStep, CheckoutStep.DELIVERY, binder, summarySourceProvider);
		registerStep(new PaymentStepFactory(this, presenter, isRecreated), CheckoutStep.PAYMENT_OPTIONS, binder, summarySourceProvider);
		registerStep(new OrderBillingView(this, presenter,
				state -> getBilling(deliveryStep, state)) {
			@Override
			protected ValueAction<? super OrderSelection> decorateListener(ValueAction<? super OrderSelection> action) {
				billingListener = super.decorateListener(action);
				// The billing step gets deliveryAction back, so its events go through
				// notifyDelivery to both stored listeners.
				return deliveryAction;
			}

			@Override
			protected ValueAction<OrderAddressSuggestions> createSuggestionListener(SuggestionField<Address2, OrderSelection, LocationInfo, LocationDetails> view) {
				summaryListener = super.createSuggestionListener(view);
				// Returns summaryAction, so billing suggestions also reach the delivery step's
				// stored completion listener.
				return summaryAction;
			}
		}, CheckoutStep.BILLING, binder, summarySourceProvider);
		// Runs after the other registrations, so confirmation is registered last.
		setupSteps(summarySourceProvider, validation.getEnableable());
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		return null;
	}

	@Override
	protected void onActivityCreated2(Bundle savedInstanceState) {
		super.onActivityCreated2(savedInstanceState);
		this.attached = true;
		// Refreshes only after attached is set, because refresh returns early without it.
		refresh();
	}

	@Override
	public void refresh() {
		// Nothing happens when the view is not attached or there is no order yet.
		if (attached && getOrderDetails() != null) {
			getWizard().setBusy(true);
			// Old section views are removed before stateHolder is cleared and given the order
			// again, so views are not duplicated.
			containerProvider.invoke().removeAllViews();
			stateHolder.clear();
			stateHolder.setOrder(getOrderDetails());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Later refresh calls, for example from result observers, are ignored once the view is
		// gone.
		attached = false;
	}

	@Override
	public void onNext(WizardController<OrderSelection> controller) {
		// If the submit is rejected, the selected step stays as it is.
		if (contentView.trySubmit()) {
			clearSelection();
		}
	};
}
