/*
 * Builds the filtering setup for a product list: createController makes a FilterDispatcher whose
 * setFilter also refreshes the content, then binds four rules to it. Each bind method creates a
 * FilterRule, the action that applyPending runs for it, and a ListenerBinding that adds or removes
 * the rule's menu callback whenever the dispatcher sets a catalog. All rules share the same
 * ParamsProvider and Refreshable, so choices made through any of them end up in one SearchParams
 * object and refresh the same list.
 */
package app.filters;

import android.content.Context;

import app.actions.ContentRefresher;
import app.actions.MenuItemCallback;
import app.actions.ProviderFactory;
import intents.IntentCaller;
import app.intent.callers.IntentLauncher;
import app.menu4.MenuCallbackRegistry;
import app.options.OptionAction;
import app.options.OptionSelector;
import app.options.OptionSupport;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.location2.ContextMappers;
import eu.pelravex.vas.location2.LocationOptions;
import filters.CancelListener;
import filters.ExecuteAction;
import filters.FilterIntentHandler;
import filters.FilterLaunchAction;
import filters.IntentCodes;
import filters.ResultCodes;
import search3.ConditionRegistry;
import search3.SearchCallbacks;
import search3.SearchConstants;
import search3.SearchMenuItemHandler;
import com.dorrebex.android.base.interfaces.VoidAction;

/**
 * Fabryka {@link FilterDispatcher}
 *
 */
public final class FilterFactory {

	/**
	 * Zwraca instancję dispatchera
	 *
	 * @param refresher komponent odświeżający listę produktów
	 * @param params    komponent ustawiający parametry filtrowania
	 * @return FilterDispatcher
	 */
	public static FilterDispatcher createDispatcher(final ContentRefresher refresher,
													final ParamsProvider<? extends SearchParams> params) {
		// The refresh runs after super.setFilter, so listeners and menu callbacks already reflect
		// the new catalog when the content reloads.
		return new FilterDispatcher(params) {
			@Override
			public void setFilter(AvailabilityCatalog filter) {
				super.setFilter(filter);
				refresher.refresh();
			}
		};
	}

	/**
	 *
	 * Zwraca instancję kontrolera dla dispatchera.
	 *
	 * @param registry          registry callbackow menu
	 * @param refresher         komponent odświeżający listę produktów
	 * @param conditions        warunki do sprawdzenia
	 * @param params            komponent ustawiający parametry filtrowania
	 * @param refreshable       interfejs odświeżenia listy produktów
	 * @param dialogManager     menadżer dialogów
	 * @param searchCallbacks   callbacki wyszukiwania
	 * @param context           context
	 * @param caller            komponent inicjujący intenty
	 * @param actionHolder      interfejs trzymający stos wywołań
	 * @param registry2         rejestr zapisu stanu
	 * @param cancelListener    cancel listener do kontroli anulowania akcji
     * @return kontroler filtrowania
     */
	public static FilterController createController(MenuCallbackRegistry registry,
													ContentRefresher refresher,
													ConditionRegistry conditions,
													ParamsProvider<? extends SearchParams> params,
													Refreshable refreshable,
													DialogManager dialogManager,
													SearchCallbacks searchCallbacks,
													Context context,
													IntentLauncher caller,
													ActionHolder actionHolder,
													StateRegistry registry2,
													CancelListener cancelListener) {
		// The binding order sets the order in which setFilter notifies listener groups, because
		// the dispatcher keeps them in first-registration order.
		FilterDispatcher dispatcher = createDispatcher(refresher, params);
		bindCategoryFilter(registry, params, refreshable, dialogManager, dispatcher, context);
		bindSortMode(registry, conditions, dispatcher, searchCallbacks, registry2, params, refreshable, context, caller);
		bindPaging(registry, dispatcher, caller, params, refreshable, cancelListener, context);
		bindGeolocation(registry, dispatcher, actionHolder, registry2, params, refreshable, context);
		return dispatcher;
	}

	public static void bindPaging(MenuCallbackRegistry registry, FilterDispatcher dispatcher, IntentLauncher launcher, ParamsProvider<? extends SearchParams> params, Refreshable refreshable, CancelListener listener, Context context) {
		// One ParamFilter acts as the rule, as the filter source for the intent handler and
		// action, and as a listener.
		ParamFilter factory = new ParamFilter(params, refreshable);

		FilterIntentHandler caller = new FilterIntentHandler(launcher, factory, listener);
		FilterLaunchAction action = new FilterLaunchAction(caller, factory);

		// The ParamFilter is passed twice, as rule and as listener, so its event id follows each
		// catalog; the menu callback runs the same FilterLaunchAction through ActionAdapter.
		dispatcher.register(
				factory,
				action,
				factory,
				new ListenerBinding(registry,
						new MenuItemCallback(IntentCodes.getCancelCode(), context,
								ProviderFactory.withAction(new ActionAdapter(action), IntentCodes.getRequestCode(), context)))
		);
	}


	public static void bindGeolocation(MenuCallbackRegistry registry, FilterDispatcher dispatcher, ActionHolder actionHolder, StateRegistry manager, ParamsProvider<? extends SearchParams> params, Refreshable refreshable, Context context) {
		CardContentRenderer filter = new CardContentRenderer(params, refreshable);
		// One VoidAction built from a location call window, with its state registered under the
		// given key and default location options, serves both as the pending action through
		// ExecuteAction and as the menu callback.
		VoidAction callWindowFactory = ActionCallbacks.fromValue(
				CallWindowFactories.locationAction(actionHolder, manager, ContextMappers.mapOf(context, filter), "OptionMenuFiltersFactory.GEOLOCATION_ACTION"),
				LocationOptions.createDefault());
		dispatcher.register(
				filter,
				new ExecuteAction(callWindowFactory),
				new ListenerBinding(registry,
						new MenuItemCallback(ResultCodes.getResultCode(), context,
								ProviderFactory.withFlag(callWindowFactory, 1)))
		);
	}

	public static void bindCategoryFilter(MenuCallbackRegistry registry, ParamsProvider<? extends SearchParams> params, Refreshable refreshable, DialogManager dialogManager, FilterDispatcher dispatcher, Context context) {
		// CategoryFilter drives a sort mode option dialog and is registered as its own listener so
		// the dialog can read the catalog items.
		CategoryFilter categoryFilter = new CategoryFilter(params, refreshable);
		OptionSelector loadable = new OptionSelector(dialogManager, categoryFilter, context);
		OptionAction action = new OptionAction(loadable, categoryFilter);
		dispatcher.register(
				categoryFilter,
				action,
				categoryFilter,
				new ListenerBinding(registry,
						new MenuItemCallback(OptionSupport.menuCode(), context,
								ProviderFactory.withAction(new ActionAdapter(action), OptionSupport.requestCode(), context))));
	}


	public static void bindSortMode(MenuCallbackRegistry registry, search3.ConditionRegistry conditions, FilterDispatcher dispatcher, SearchCallbacks searchCallbacks, StateRegistry manager, ParamsProvider<? extends SearchParams> params, Refreshable refreshable, Context context, IntentCaller caller) {
		SearchQueryHandler query = new SearchQueryHandler(params, refreshable, searchCallbacks);
		SearchMenuItemHandler menuItemHandler = new SearchMenuItemHandler(searchCallbacks, context, caller, manager, query);
		// The search menu handler is also wrapped in a PendingAction condition, which runs it
		// whenever a catalog has been delivered to that condition through onFilterChanged.
		conditions.add(new PendingAction(menuItemHandler));
		// The query rule itself is not a listener here; only the menu binding reacts to catalog
		// changes.
		dispatcher.register(
				query,
				menuItemHandler,
				new ListenerBinding(registry,
						new MenuItemCallback(SearchConstants.getSuggestionLimit(), context, menuItemHandler))
		);
	}
}
