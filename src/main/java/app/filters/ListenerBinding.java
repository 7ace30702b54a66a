/*
 * FilterListener that toggles one menu callback in a MenuCallbackRegistry: FilterDispatcher
 * removes it on every new catalog and adds it back only when the owning rule matches that catalog.
 */
package app.filters;

import app.menu4.MenuCallbackRegistry;
import app.menu4.MenuInflater2;
import eu.pelravex.vas.availability.AvailabilityCatalog;

/**
 *
 * Listener filtrowania usuwający i dodający callback menu
 *
 */
public class ListenerBinding implements FilterListener {

	private MenuCallbackRegistry target;
	private MenuInflater2 key;

	public ListenerBinding(MenuCallbackRegistry target, MenuInflater2 key) {
		this.target = target;
		this.key = key;
	}

	@Override
	public void onFilterCleared() {
		this.target.removeMenuCallback(key);
	}

	@Override
	public void onFilterChanged(AvailabilityCatalog filter) {
		this.target.addMenuCallback(key);
	}
}
