/*
 * Backs each CartEventSource channel with its own SimpleEventDispatcher, created with the
 * instance. Each getter returns the wider EventChannel type, so holders of a CartEvents can both
 * listen and publish.
 */
package app.cart;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.PageHit;
import eu.pelravex.vas.analytics.ScreenHit;

public class CartEvents implements CartEventSource {

	private EventChannel<ScreenHit> addItemEvents = new SimpleEventDispatcher<ScreenHit>();
	private EventChannel<ScreenHit> removeItemEvents = new SimpleEventDispatcher<ScreenHit>();
	private EventChannel<EventHit> resultEvents = new SimpleEventDispatcher<EventHit>();
	private EventChannel<PageHit> statusEvents = new SimpleEventDispatcher<PageHit>();
	private EventChannel<Object> genericEvents = new SimpleEventDispatcher<Object>();


	/**
	 * The return types narrow the interface's EventPropagator to EventChannel, which Java's
	 * covariant returns allow.
	 */
	@Override
	public EventChannel<EventHit> getResultEvents() {
		return resultEvents;
	}

	@Override
	public EventChannel<ScreenHit> getAddItemEvents() {
		return addItemEvents;
	}

	@Override
	public EventChannel<ScreenHit> getRemoveItemEvents() {
		return removeItemEvents;
	}

	@Override
	public EventChannel<PageHit> getStatusEvents() {
		return statusEvents;
	}

}
