/*
 * Dagger factory for the events list accessor. Each get asks the module for the list, using the
 * FragmentContext that dataProvider currently supplies. It does no caching itself;
 * EventsComponentFactory wraps it in DoubleCheck for that.
 */
package eu.pelravex.vas.standalone.events_tickets;

import com.dorrebex.android.base.interfaces.ValueAccessor;

import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.category.Category;

import java.util.List;

final public class EventsListProvider implements dagger.internal.Factory<ValueAccessor<List<Category>>> {
    private final EventsComponent.EventsModule module;
    private final javax.inject.Provider<FragmentContext> dataProvider;

    public EventsListProvider(EventsComponent.EventsModule module, javax.inject.Provider<FragmentContext> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public ValueAccessor<List<Category>> get() {
        return provideEventsList(this.module, this.dataProvider.get());
    }

    public static ValueAccessor<List<Category>> provideEventsList(EventsComponent.EventsModule instance, FragmentContext context) {
        // A null from the module fails here with a NullPointerException instead of later in a
        // consumer.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsList(context));
    }

    public static EventsListProvider create(EventsComponent.EventsModule module, javax.inject.Provider<FragmentContext> dataProvider) {
        return new EventsListProvider(module, dataProvider);
    }
}
