/*
 * FilterController that keeps, for each FilterRule, one Action and any number of FilterListeners
 * added through register. setFilter stores the new catalog and, rule by rule, clears every
 * listener and announces the catalog again only to listeners whose rule matches it. applyPending
 * and hasPendingUpdates do nothing until a catalog has been set, then combine each rule's header,
 * filter and params checks.
 */
package app.filters;

import app.actions.Action;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.android.utils.collection.MultiValueMap;
import eu.pelravex.vas.availability.AvailabilityCatalog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Klasa obsługująca zadania kontrolera filtrowania {@link FilterController}
 *
 */
public class FilterDispatcher implements FilterController {

	private AvailabilityCatalog filter;
	private Map<FilterRule, Action> registrations = new HashMap<FilterRule, Action>();
	/**
	 * The LinkedHashMap keeps listener groups in the order rules were first registered, while
	 * registrations sits in a HashMap, whose iteration order is not fixed.
	 */
	private MultiValueMap<FilterRule, FilterListener, List<FilterListener>> collection = new MultiValueMap<>(new LinkedHashMap<FilterRule, List<FilterListener>>(), new ListCollectionCreator<FilterListener>());
	private ParamsProvider<? extends SearchParams> params;

	@Override
	public void setFilter(AvailabilityCatalog filter) {
		this.filter = filter;
		for (Map.Entry<FilterRule, List<FilterListener>> entry : collection.getMap().entrySet()) {
			FilterRule acceptor = entry.getKey();
			List<FilterListener> listeners = entry.getValue();
			boolean accepts = acceptsFilter(acceptor);
			for (FilterListener listener : listeners) {
				// Clearing happens for every listener, so a listener of a rule that no longer
				// matches stays cleared.
				listener.onFilterCleared();
				if (accepts) {
					listener.onFilterChanged(filter);
				}
			}
		}
	}

	@Override
	public void applyPending() {
		if (this.filter != null) {
			for (Map.Entry<FilterRule, Action> acceptor : registrations.entrySet()) {
				// An action runs when the catalog offers the filter, the header marks it required
				// and the params hold no value yet; for example ParamFilter with an event id,
				// available max availability and no advanced paging values has its launch action
				// run.
				if (acceptsFilter(acceptor.getKey()) && acceptsHeader(acceptor.getKey()) && !acceptsParams(acceptor.getKey())) {
					acceptor.getValue().run();
				}
			}
		}
	}

	@Override
	public boolean hasPendingUpdates() {
		if (this.filter != null) {
			for (Map.Entry<FilterRule, Action> acceptor : registrations.entrySet()) {
				// A rule is pending when its header is required and its params are already set;
				// the catalog match is not consulted here.
				if (acceptsHeader(acceptor.getKey()) && acceptsParams(acceptor.getKey())) {
					return true;
				}
			}
		}
		return false;
	}

	public FilterDispatcher(ParamsProvider<? extends SearchParams> params) {
		this.params = params;
	}

	private boolean acceptsFilter(FilterRule acceptor) {
		return acceptor.matchesFilter(this.filter);
	}

	private boolean acceptsParams(FilterRule acceptor) {
		return acceptor.matchesParams(this.params.getParams());
	}

	private boolean acceptsHeader(FilterRule acceptor) {
		return acceptor.matchesHeader(this.filter.getFilter());
	}

	public void register(FilterRule acceptor, Action action, FilterListener... listeners) {
		// Registering the same rule again replaces its action but appends its listeners to the
		// existing ones.
		registrations.put(acceptor, action);
		for (FilterListener listener : listeners) {
			collection.put2(acceptor, listener);
		}
	}
}
