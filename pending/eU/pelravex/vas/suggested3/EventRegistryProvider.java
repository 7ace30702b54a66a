/*
 * Provider method that exposes an EventBusHolder's channel as an event source for injection;
 * Dagger's checkNotNullFromProvides rejects a null result from asRegistry.
 */
package eu.pelravex.vas.suggested3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dorrebex.android.logic.event.EventSource;

import ui.adapter3.PositionedItem;

import eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder;
import eu.pelravex.vas.category.CategoryData;

public final class EventRegistryProvider implements Factory<EventSource<PositionedItem<CategoryData>>> {
    public static EventSource<PositionedItem<CategoryData>> provideRegistry(EventBusHolder eventBusHolder) {
        return Preconditions.checkNotNullFromProvides(eventBusHolder.asRegistry());
    }
}
