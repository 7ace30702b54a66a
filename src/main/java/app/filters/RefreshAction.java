package app.filters;

import com.dorrebex.android.logic.event.EventPropagator;
import eu.pelravex.vas.functional.Action3;

/**
 *
 * Komponent do odświeżenia widoku zawierającego produkty
 *
 */
public class RefreshAction<Params> implements Refreshable {

	private Action3 action;
	private EventPropagator<? super Params> listener;
	private ParamsProvider<? extends Params> paramsProvider;

	/**
	 * @param action akcja odświeżenia listy produktów
	 * @param listener event propagator
	 * @param paramsProducer komponent ustawiający parametry filtrowania
     */
	public RefreshAction(Action3 action, EventPropagator<? super Params> listener, ParamsProvider<? extends Params> paramsProducer) {
		this.action = action;
		this.listener = listener;
		this.paramsProvider = paramsProducer;
	}

	@Override
	public void refresh() {
		// The action runs first. Propagated params are read afterwards, so they reflect its
		// changes.
		action.run();
		listener.propagateEvent(paramsProvider.getParams());
	}
}
