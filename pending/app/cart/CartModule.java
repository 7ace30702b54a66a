/*
 * Wires the cart feature together. The constructor builds an event hub from the activity state and
 * the source's status events, a service client that publishes onto the source's result events, and
 * a KeyStore2 fed by the hub's page, message and state events. The cart controller is created on
 * the first call to getController and shares the same client and session. The other getters hand
 * out these shared parts as they are.
 */
package app.cart;

import eu.pelravex.vas.app.context.AppSettings;

import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.context.ContextData;

public class CartModule implements EventSourceProvider {

	private CartController cartController;
	private final CartEventSource eventSource;
	private final CartEventHub eventHub;
	private final ContextData session;
	private final ServiceClientImpl serviceClient;
	private KeyStore2 state;

	public CartModule(CartEventSource eventSource, StateRegistry activityState, ContextData session, AppSettings config) {
        this.eventSource = eventSource;
		eventHub = new CartEventHub(activityState, eventSource.getStatusEvents());
		this.session = session;
		serviceClient = new ServiceClientImpl(session, config, eventSource.getResultEvents());
		state =  new KeyStore2(eventHub.getPageEvents(), eventHub.getMessageEvents(), eventHub.getStateEvents());
	}

	@Override
	public CartEventSource getEventSource() {
		return eventSource;
	}

	public CartController getController() {
		// The first call builds the controller and later calls return that same instance.
		if(cartController == null) {
			cartController = new CartController(getClient(), session);
		}
		return cartController;
	}

    public ServiceClient getClient() {
        return serviceClient;
    }

    public EventPropagator<String> getMessageEvents() {
        return eventHub.getMessageEvents();
    }

    /**
     * Returns the hub's page events, not the source's result events, which go only to the service
     * client.
     */
    public EventPropagator<Page> getResultEvents() {
        return eventHub.getPageEvents();
    }

    public KeyStore2 getState() {
        return state;
    }

}
