/*
 * Joins taxi events, status events and listener holding in one interface.
 */
package taxi;

import app.debounce.ListenerHolder;

public interface TaxiEvents extends TaxiEventSource, TaxiStatusEvents, ListenerHolder {}
