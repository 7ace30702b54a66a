/*
 * Provider method that exposes an EventBusHolder's channel as an event propagator for injection;
 * Dagger's checkNotNullFromProvides fails if asListener returns null.
 */
package eu.pelravex.vas.suggested3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dorrebex.android.logic.event.EventPropagator;

import ui.adapter3.PositionedItem;

import eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder;
import eu.pelravex.vas.category.CategoryData;

public final class EventListenerProvider implements Factory<EventPropagator<PositionedItem<CategoryData>>> {
    public static EventPropagator<PositionedItem<CategoryData>> provideListener(EventBusHolder eventBusHolder) {
        return Preconditions.checkNotNullFromProvides(eventBusHolder.asListener());
    }
}
