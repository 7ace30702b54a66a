/*
 * A taxi screen in map mode. For each location reported by a LocationEventSource component, it
 * loads product details and binds them into a panel of price, payment, car-year and detail views.
 * Each location event stores the location, updates the named filter and starts the detail query.
 * The query's progress is tracked by a PanelController that switches between the progress view and
 * the content view. lastLocation and cartItemId are shared state: the tracker compares them, and
 * the query copies the location id into cartItemId after it binds the data. The action button
 * sends the stored location to the TaxiStateSource status event as a TaxiOrderIdentifier in MAP
 * mode.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import app.collect.Converter;

import converters.Converters;

import app.debounce.ListenerFactory;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.OptionalGetters;
import eu.pelravex.vas.functional.OptionalSetter;
import eu.pelravex.vas.taxi.model.TaxiOrderIdentifier;
import eu.pelravex.vas.taxi.model.TaxiViewMode;
import eu.pelravex.vas.impl.BaseActivityViewFragment;
import eu.pelravex.vas.location8.Location2;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.fragment.ScreenInitializer;

import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;

import app.lifecycle5.Lifecycle2;

import navigation.GlobalNavigator;

import res.Ids;
import res.Strings;

import taxi.TaxiStateSource;

import app.text10.SpannableTextBuilder;
import app.text10.TextBinders;
import app.text10.TextFormatters;

import app.view2.ActionFactory;
import app.view2.PanelController;
import viewactions.PanelSetup;
import app.view2.ViewActions;

public class TaxiMapScreen extends BaseActivityViewFragment {

	/**
	 * Registers the panel setup with the initializer, so the controller is tied to the
	 * panel_progress and panel_content views before the query runs.
	 */
	private ValueAction<Long> fetchLocations(ScreenInitializer initializer, ValueAction<CartProduct.CartProductData> productSource, ValueAccessor<Optional<Long>> cartItemId, ValueGetter<Optional<Location2>> lastLocation) {
		PanelController controller = new PanelController();
		initializer.addSetup(new PanelSetup(controller, Ids.panel_progress, Ids.panel_content));
		// the query is tracked only while the stored cart item id differs from the last location's id
		Lifecycle2 lifecycle = ListenerFactory.create(ValuePredicate.ofValue(cartItemId, Predicates.not(Predicates.present(Predicates.of(OptionalGetters.map(lastLocation, Mappers.idMapper()))))), controller);
		// After product data is bound, cartItemId takes lastLocation's id. Example: if a location
		// with id 42 arrives while cartItemId is empty, the query is tracked. Once it delivers,
		// cartItemId becomes 42 and tracking stops until a location with another id arrives.
		ValueAction updateCartId = ViewActions.combineActions(productSource, ViewActions.setOnValue(cartItemId, Functions.fromValue(lastLocation).then(Functions.mapInner(Mappers.idMapper()))));
		// clearTracker comes before withTracker, so only the id-comparison lifecycle controls the
		// panel, not whatever tracker the builder started with.
		return TaxiSources.createQuery(getQueryFactory(), updateCartId)
				.clearTracker()
				.withTracker(lifecycle)
				.execute();
	}

	/**
	 * Only the location id is taken over. The 0 and MAP are fixed for every item this screen
	 * creates.
	 */
	private static TaxiOrderIdentifier toMapItem(Location2 location) {
		return new TaxiOrderIdentifier(location.getId(), 0, TaxiViewMode.MAP);
	}

	public static TaxiMapScreen newInstance(int requestCode) {
		return BaseActivityViewFragment.getManaged(requestCode, new TaxiMapScreen());
	}

	@Override
	protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
		ValueAction namedFilterUpdater = bindCreator(TaxiFilterCreators.namedFilter());
		ValueAccessor lastLocation = createValueHolder();
		OptionalSetter cartItemId = new OptionalSetter<>();
		// The named filter update and the location query are combined. toLocation adapts the event
		// value to the input that fetchLocations's action expects.
		ValueAction cartIdValue = ActionCallbacks.combine(namedFilterUpdater, ActionCallbacks.toLocation(fetchLocations(initializer, bindCreator(createActionCreator()), cartItemId,
		        lastLocation)));
		// One location event feeds three things: the lastLocation setter, the wrapped query chain,
		// and a predicate-based view action.
		ValueAction updatePanel = ActionCallbacks.combine(ActionCallbacks.fromSetter(lastLocation),
		        ActionCallbacks.wrapResult(cartIdValue),
		        bindCreator(ActionFactory.forPredicate(Predicates.elementsOfAll())));
		listen(getComponent(LocationEventSource.class).getLocationEvent(), updatePanel);

		// A click reads lastLocation, maps it with toMapItem and passes the result to the status
		// event listener.
		initializer.addOnClick(getActionButtonId(), ActionCallbacks.fromSupplier(ActionCallbacks.wrapResult(ExecutionChain.fromEventListener(getComponent(TaxiStateSource.class).getStatusCode())
				        .mapTo(TaxiMapScreen::toMapItem)),
		        lastLocation));
	}

	public interface LocationEventSource
	{
		EventSource<Optional<Location2>> getLocationEvent();
	}

	/**
	 * Combines the view bindings for one product: car year, navigation, payment method, and the
	 * price with the currency symbol. It also builds a price label from the price_format string
	 * with a price converter, and spaced detail text plus the default filters under a property
	 * mapping.
	 */
	public ViewActionCreator<? super CartProduct.CartProductData, ? super View> createActionCreator() {
		ViewActionCreator<PropertySource, View> title = TaxiFilterCreators.carYearFilter(getContext());
		ViewActionCreator action = GlobalNavigator.createNavigateAction(getAppSession().getNavigation());
		ViewActionCreator paymentMethod = TaxiFilterCreators.paymentMethodFilter();
		ViewActionCreator priceFormatValue = TextBinders.viewFor(Ids.price, MoneyFormats.currencySymbolFormatter(getCurrencySettings()));
		Converter filter = Converters.priceConverter();
		ViewActionCreator formatter = TextBinders.viewFor(Ids.price_label,
				SpannableTextBuilder.of(resolveString(Strings.price_format)).withConverter(filter).withFormatter(MoneyFormats.currencySymbolFormatter(getCurrencySettings())));
		ViewActionCreator details = ActionFactory.mapInput(ActionFactory.combine(
				TextBinders.viewFor(Ids.details_text, TextFormatters.spaced(TaxiTextFormats.defaultFormat())),
				TaxiFilterCreators.defaultFilters()), PropertyFunctions.properties());
		return ActionFactory.combine(title, action,paymentMethod, priceFormatValue,formatter,
				details);
	}
}
