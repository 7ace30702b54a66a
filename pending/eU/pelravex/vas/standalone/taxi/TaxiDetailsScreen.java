/*
 * A fragment that shows one taxi order's details. It reads a product id and two on/off flags from
 * its arguments and binds car, arrival, title and phone data into its views. It reruns these
 * bindings whenever the shared TaxiEvents component reports a status change or an order change.
 * newInstance writes the arguments that the rest of the class reads back, so the flag key strings
 * used in newInstance, createEnableCondition and the two flag factories must stay identical.
 * initViews also schedules the first detail query and the first row update. The title taken from
 * the loaded order is kept in titleHolder for getTitle.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import app.collect.Factory;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.extras.BundleBinding;
import eu.pelravex.vas.extras.FragmentArgument;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.product.ProductIdIntentManipulator;
import eu.pelravex.vas.matchers.Enablable;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.contact.PhoneCallAvailability;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.screen.ViewStateBinder;
import eu.pelravex.vas.util.ViewUtils;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import app.fragments.HostInfo;

import app.lifecycle5.Lifecycle2;

import res.Ids;
import res.Layouts;
import res.Strings;

import taxi.TaxiEvents;
import taxi.TaxiStatusFilters;
import taxi.TaxiTitled;

import app.view2.ActionFactory;
import viewactions.ViewActionWrapper;
import app.view2.ViewActions;

public class TaxiDetailsScreen extends ViewLoaderFragment implements TaxiTitled {

	/**
	 * Written only by the title trigger in initViews, after the name mapper runs on the loaded
	 * order. Before the first load, getTitle returns whatever the new holder starts with.
	 */
	private ValueAccessor<String> titleHolder = new SimpleValueHolder<>();

	/**
	 * The two flags are stored under the same key strings that getArguments().getBoolean reads
	 * later. The request code goes through ProductIdIntentManipulator, the same class whose KEY
	 * and getProductIdFromBundle are used to read the product id back.
	 */
	public static TaxiDetailsScreen newInstance(Long requestCode, boolean isCallEnabled, boolean isEstimatedEnabled) {
		return (TaxiDetailsScreen) HostInfo.of(new TaxiDetailsScreen())
				.putBoolean("CallEnableIntentManipulator.PARAM_IS_CALL_ENABLED", isCallEnabled)
				.putBoolean("EstimateTimeEnableIntentManipulator.PARAM_IS_ESTIMATED_ENABLED", isEstimatedEnabled)
				.apply(new ProductIdIntentManipulator(requestCode))
				.build();
	}

	@Override
	protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
		ValueAccessor controller = createValueHolder();
		// The call button's click action is fed by createPhoneSource. Its input is mapped through
		// the string property "phone", so the order data bound below drives it.
		ViewActionCreator updatePhone = ActionFactory
				.mapInput(ActionFactory.clickAction(Ids.call_button, createPhoneSource()),
				PropertyFunctions.stringProperties("phone"));

		ViewActionCreator titleTrigger = ActionFactory.mapInput(
				ActionFactory.combine(ActionFactory.toHolder(titleHolder)), Mappers.nameMapper());
		ViewActionCreator buttonVisibilityController = ActionFactory.visibleById(Ids.estimate_time, createEstimateEnabledFlag());

		ValueAction callRow = bindView(Ids.call_button, ActionFactory.visibleIf(createCallEnabledFlag()));
		ValueAction actionRow = bindView(Ids.call_row, createActionRow());
		ValueAction estimateRow = bindView(Ids.estimate_time, buttonVisibilityController);
		// The status-dependent view updates, grouped together: the enable condition, the call and
		// action rows, and the estimate row. They run on every status change and once at start-up.
		ValueAction listItems = ActionCallbacks.combine(createEnableCondition(controller),combineSources(callRow,actionRow),
				estimateRow);

		// Predicates.anything() lets every status event through, and ignoringInput drops the event
		// value, so listItems runs with its own inputs.
		listenWhen(getIntentModel().getStatusChanged(),
				Consumers.executeConsumer(ActionCallbacks.ignoringInput(listItems)),
				Predicates.anything());

		// Binds the loaded product into the views. The car filters go with the title trigger, the
		// arrival filters go with the phone action under a property mapping, and the driver event
		// is added as an action. This whole chain is what the detail query delivers into.
		ValueAction orderUpdate = bindCreator(ActionFactory.combine(ActionFactory.combine(
				TaxiFilterCreators.carFilters(getAppSession(), getCurrencySettings(), getTaxiConfig()), titleTrigger),
				ActionFactory.mapInput(
						ActionFactory.combine(TaxiFilterCreators.arrivalFilters(getTaxiConfig()), updatePhone),
						PropertyFunctions.properties()),
				ActionFactory.fromAction(ViewActions.fromEvent(getIntentModel().getDriverEvent()))));
		// The query takes a Long product id and passes the resulting product data to orderUpdate.
		ValueAction<Long> estimateUpdate = fetchEstimate(orderUpdate);

		// On each order change, the id is read again from the arguments and the estimate query
		// runs again, so the screen reloads the same order.
		ValueAction taxiIdUpdate = ActionCallbacks.combine(getTaxiId(), estimateUpdate);
		listenWhen(getIntentModel().getOrderChanged(),
		   Consumers.executeConsumer(taxiIdUpdate),
		   Predicates.anything());

		// Starts the first load with the product id stored by newInstance.
		initializer.addAction(estimateUpdate,
		        ProductIdIntentManipulator.getProductIdFromBundle(getArguments()));

		initializer.addAction(ActionCallbacks.withValue(listItems, (Optional) controller.getValue()));
	}

	@Override
	protected FragmentBridge createFragmentBridge() {
		FragmentBridge fragmentBridge = super.createFragmentBridge();
		// The factory ignores its appHelper argument. Every lifecycle it hands out is the one
		// owned by the TaxiEvents component.
		fragmentBridge.setLifecycleFactory(new Factory<Lifecycle2, BaseAppComponentHelper>()
		{
			@Override
			public Lifecycle2 create(BaseAppComponentHelper appHelper)
			{
				return getIntentModel().getLifecycle();
			}
		});
		return fragmentBridge;
	}

	private static ValueAction<Object> combineSources(ValueAction<Object> callRow, ValueAction<Object> actionRow) {
		return ViewActions.combineActions(callRow, actionRow);
	}

	/**
	 * Stores each status in the controller holder. It pairs the call flag argument with the
	 * waiting-for-driver-confirmation filter, and the estimate flag argument with the
	 * driver-confirmation filter.
	 */
	private ValueAction<Optional<TaxiOrderStatus>> createEnableCondition(ValueSetter<Optional<TaxiOrderStatus>> controller) {
		ValueAction callConditionUpdater = ActionCallbacks.combine(ExecutionChain.fromValue(controller), FragmentArgument.forFragment(this,
		        "CallEnableIntentManipulator.PARAM_IS_CALL_ENABLED", TaxiStatusFilters.getWaitingForDriverConfirmation()),
		         FragmentArgument.forFragment(this, "EstimateTimeEnableIntentManipulator.PARAM_IS_ESTIMATED_ENABLED",
		         TaxiStatusFilters.getDriverConfirmation()));
		return ActionCallbacks.wrapResult(callConditionUpdater);
	}

	private ValueAction<Long> fetchEstimate(ValueAction<CartProduct.CartProductData> productSource) {
		return TaxiSources.createQuery(getQueryFactory(), productSource).execute();
	}

	private TaxiEvents getIntentModel()
	{
		return getComponent(TaxiEvents.class);
	}

	private ViewActionCreator<Object,LinearLayout> createActionRow()
	{
		return new ViewActionWrapper<>(
				ViewStateBinder.from(Predicates.evaluatesBoolean(createCallEnabledFlag()))
				.with(0)
				.with(2));
	}

	/**
	 * Reads the argument on every call rather than caching it. If the key is missing,
	 * Bundle.getBoolean returns false, so the call button and the call row stay hidden.
	 */
	private Enablable createCallEnabledFlag()
	{
		return new Enablable()
		{
			@Override
			public boolean isEnabled()
			{
				return getArguments().getBoolean("CallEnableIntentManipulator.PARAM_IS_CALL_ENABLED");
			}
		};
	}

	private Enablable createEstimateEnabledFlag()
	{
		return new Enablable()
		{
			@Override
			public boolean isEnabled()
			{
				return getArguments().getBoolean("EstimateTimeEnableIntentManipulator.PARAM_IS_ESTIMATED_ENABLED");
			}
		};
	}

	/**
	 * The typed number first goes through the empty-text test. After that come the dialog chain
	 * (call availability, the contact phone action, the confirmation dialog) and then the toast
	 * callback, which shows the no-phone-number message.
	 */
	private ValueAction<String> createPhoneSource() {
		ValueAction callDialogInitializer = ExecutionChain.fromHandler(PhoneCallAvailability.create(getContext()))
				.thenCall(getDataModel().getContactModel().phoneAction())
				.thenCall(createTitleDialog());
		ValueAction<String> phoneNumberUpdater = ExecutionChain.fromHandler(Predicates.emptyTextTester())
				.thenCall(callDialogInitializer)
				.thenCall(createToastCallback());
		return phoneNumberUpdater;

	}

	private ValueAction<Long> getTaxiId()
	{
		// Binds the argument stored under ProductIdIntentManipulator.KEY, which newInstance filled
		// with the request code.
		ValueAction<Long> orderUpdate = BundleBinding.create(getArguments(), ProductIdIntentManipulator.KEY);
		return orderUpdate;
	}

	private ValueAction<String> createTitleDialog()
	{
		return createDialogBuilder().withTitle(Strings.call_dialog_title).withMessage(formatMessage(Strings.call_dialog_message)).withPositiveButton(Strings.ok);
	}

	private ValueAction<Object> createToastCallback()
	{
		final TaxiDetailsScreen screen = this;
		return new ValueAction<Object>()
		{
			@Override
			public void execute(Object value)
			{
				screen.showToast(value);
			}
		};
	}

	/**
	 * Shows the same fixed message whatever value reaches it.
	 */
	private void showToast(Object obj) {
		ViewUtils.showToast(getContext(), getString(Strings.no_phone_number), Toast.LENGTH_SHORT);
	}

	@Override
	public String getScreenTag() {
		return TaxiNavigation.TaxiScreen.DETAILS.getScreenTag();
	}

	@Override
	protected int getLayoutId()
	{
		return Layouts.taxi_details;
	}

	@Override
	public String getTitle()
	{
		// Read by the TaxiTitled host, and filled only once the order has loaded.
		return titleHolder.getValue();
	}

}
