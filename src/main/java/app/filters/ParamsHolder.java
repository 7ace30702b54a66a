package app.filters;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

/**
 *
 * Przechowuje parametry filtrowania i zapisuje ich stan
 *
 */
public class ParamsHolder<P extends SearchParams> implements StateSaver<P>, ParamsProvider<P> {

	private P params;

	/**
	 * Params may be null here; isReady then reports false.
	 */
	public ParamsHolder(P params) {
		this.params = params;
	}

	public ParamsHolder(P params, StateRegistry manager) {
		this(params);
		// Registers under the class name, so every holder of one class shares a key.
		manager.register(getClass().getName(), this);
	}


	@Override
	public void onRestoreInstanceState(P state) {
		// Replaces the params object; providers that read getParams see the restored one.
		this.params = state;
	}


	public void resetPaging() {
		// Assumes params and their paging are non-null.
		params.getPaging().clearAll();
	}

	/**
	 *
	 * @return parametry filtrowania
     */
	@Override
	public P getParams() {
		return this.params;
	}

	/**
	 * @return true jeżeli parametry są ustawione i zawierają filtr. W przeciwnym razie false.
     */
	public boolean isReady() {
		return this.params != null && params.getPaging().hasAnyFilter();
	}

	@Override
	public P onSaveInstanceState() {
		return params;
	}
}
