/*
 * Injection contract for SuggestedProductsFragment, plus a holder that owns one event dispatcher
 * and hands it out under two views: as an event source for listeners and as a propagator for
 * senders, so both sides share one channel.
 */
package eu.pelravex.vas.suggested3;

import ui.adapter3.PositionedItem;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.vas.category.CategoryData;

public interface SuggestedProductsInjector {

    class EventBusHolder {
        private EventChannel<PositionedItem<CategoryData>> eventBus = new SimpleEventDispatcher<>();

        public EventSource<PositionedItem<CategoryData>> asRegistry() {
            return this.eventBus;
        }

        public EventPropagator<PositionedItem<CategoryData>> asListener() {
            return this.eventBus;
        }
    }

    void inject(SuggestedProductsFragment suggestedProductsFragment);
}
