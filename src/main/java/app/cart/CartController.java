/*
 * Turns inputs into add-to-cart and remove-from-cart hits through two internal dispatchers, each
 * given one handler in the constructor. The add handler comes from an "AddToCart" action. It sets
 * the add action, adds the event's products after CartItemMapper fills missing defaults, and runs
 * the ValueAction carried in the event. The remove handler comes from a "RemoveFromCart" action
 * and sets the remove action with the identities as products. The public methods return
 * propagators that convert an input and publish it on the matching dispatcher.
 */
package app.cart;

import app.collect.Converter;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import common.LabelValue;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.analytics.ProductIdentity;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;

import java.util.Collections;
import java.util.List;

public class CartController {

    private final ContextProvider2 repository;
    private ServiceClient serviceClient;
    /**
     * Each event pairs the products to add, in the label, with an extra action to run on the hit,
     * in the value.
     */
    private final SimpleEventDispatcher<LabelValue<List<Product>, ValueAction<EventHit>>> cartEvents;
    private SimpleEventDispatcher<List<ProductIdentity>> itemsEvents;

    public CartController(ServiceClient serviceClient, ContextProvider2 repository) {
        this.repository = repository;
        this.serviceClient = serviceClient;
        cartEvents = new SimpleEventDispatcher<LabelValue<List<Product>, ValueAction<EventHit>>>();
        itemsEvents = new SimpleEventDispatcher<List<ProductIdentity>>();
        cartEvents.registerListener(Predicates.<LabelValue<List<Product>, ValueAction<EventHit>>>anything(), addToCartHandler());
        itemsEvents.registerListener(Predicates.<List<ProductIdentity>>anything(), removeFromCartHandler());
    }

    private Converter<Product, Product> createMapper() {
        return new CartItemMapper(repository);
    }

    private void dispatchAdd(Converter mapper, ValueAction action, Object input) {
        // Wraps the one converted product in a singleton list, so each add event carries exactly
        // one product.
        cartEvents.propagateEvent(new LabelValue<List<Product>, ValueAction<EventHit>>(Collections.singletonList((Product)mapper.convert(input)), action));
    }

    private static void noOp(EventHit eventHit) {
    }

    /**
     * Runs the action carried by the event on the hit being built.
     */
    private static void executeAction(LabelValue<List<Product>, ValueAction<EventHit>> input, EventHit target) {
        final ValueAction<EventHit> value = input.value;
        value.execute(target);
    }

    /**
     * Built with createAction, so besides these consumers the hit gets subject "AddToCart", with
     * origin and action taken from the session.
     */
    private EventListener<? super LabelValue<List<Product>, ValueAction<EventHit>>> addToCartHandler() {
        return Consumers.executeConsumer(serviceClient.createAction("AddToCart", CartActions.add(),
                eu.pelravex.vas.functional.Consumers.mapInput(CartActions.forList(createMapper()), (LabelValue<List<Product>, ValueAction<EventHit>> entry) -> entry.label),
                new PairConsumer<LabelValue<List<Product>, ValueAction<EventHit>>, EventHit>() {
            @Override
            public void acceptPair(LabelValue<List<Product>, ValueAction<EventHit>> input, EventHit target) {
                executeAction(input, target);
            }
        }));
    }

    private void dispatchRemove(Converter mapper, Object input) {
        // The cast is unchecked, so the converter must return a List of ProductIdentity for the
        // remove handler to work.
        itemsEvents.propagateEvent((List)mapper.convert(input));
    }

    private EventListener<List<ProductIdentity>> removeFromCartHandler() {
        return Consumers.executeConsumer(serviceClient.createAction("RemoveFromCart", CartActions.remove(),
            CartActions.toItemList()));
    }

    public <T>EventPropagator<T> addTo(final Converter<T, Product> detailsMapper) {
        // Passes an action that does nothing, so only the add consumers shape the hit.
        return bindTo(detailsMapper, new ValueAction<EventHit>() {
            @Override
            public void execute(EventHit eventHit) {
                noOp(eventHit);
            }
        });
    }

    public <T>EventPropagator<T> bindTo(final Converter<T, Product> detailsMapper, final ValueAction<EventHit> valueAction) {
        // Nothing is dispatched until the returned propagator receives an input, and each input
        // becomes one add event.
        return input -> dispatchAdd(detailsMapper, valueAction, input);
    }

    public <T> EventPropagator<T> removeFrom(final Converter<T, List<ProductIdentity>> detailsMapper) {
        return input -> dispatchRemove(detailsMapper, input);
    }
}
