package app.cart;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.functional.PairConsumer;

import ui.adapter3.PositionedItem;

/**
 * Factories of handlers that build an EventHit from their input and pass it on. Varargs consumers
 * are combined into a single consumer.
 */
public interface ServiceClient {

    /**
     * Creates a handler for a request to the given service
     * without any additional parameters
     * @param <T> request type
     * @return an action handler, requesting a service for event recipient
     */
    <T>ValueAction<T> createRequest(String service);

    <T>ValueAction<T> createByName(Converter<? super T, ? extends String> serviceName);

    <T>ValueAction<PositionedItem<T>> createList(String service, PairConsumer<? super T, ? super EventHit>... consumers);

    <T>ValueAction<T> createAction(String name, PairConsumer<? super T, ? super EventHit>... consumers);

    /**
     * Creates a handler for a request to given service
     * for positioned items, adding the item position
     * and applying the given consumers to the wrapped item.
     * @param service a service name to call
     * @param serviceName mapper from the wrapped item to a name
     * @param consumers content provider injecting service parameters on request
     * @param <T> target/request type
     * @return an action handler, requesting a service based on event identity
     */
    <T>ValueAction<PositionedItem<T>> createListFor(String service, Converter<? super T, ? extends String> serviceName, PairConsumer<? super T, ? super EventHit>... consumers);

    <T>ValueAction<T> createFor(String category, PairConsumer<? super T, ? super EventHit> service);

    <T>ValueAction<T> createNamed(String name, PairConsumer<? super T, ? super EventHit> consumer);

    /**
     * Sends a request under a fixed service name, with no input.
     */
    VoidAction send(String request);
}
