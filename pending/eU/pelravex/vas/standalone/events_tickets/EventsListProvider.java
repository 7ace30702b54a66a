package eu.pelravex.vas.standalone.events_tickets;

import com.dorrebex.android.base.interfaces.ValueAccessor;

import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.category.Category;

import java.util.List;

/**
 * Supplies the events list from EventsModule for the FragmentContext that dataProvider gives.
 */
final public class EventsListProvider implements aW.e_2<ValueAccessor<List<Category>>> {
    private final EventsComponent.EventsModule module;
    private final L20.a_2<FragmentContext> dataProvider;

    public EventsListProvider(EventsComponent.EventsModule module, L20.a_2<FragmentContext> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    /**
     * Nothing is cached here. Each call reads dataProvider again and asks the module for the list
     * anew.
     */
    @Override
    public ValueAccessor<List<Category>> get() {
        return provideEventsList(this.module, this.dataProvider.get());
    }

    public static ValueAccessor<List<Category>> provideEventsList(EventsComponent.EventsModule instance, FragmentContext context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsList(context));
    }

    public static EventsListProvider create(EventsComponent.EventsModule module, L20.a_2<FragmentContext> dataProvider) {
        return new EventsListProvider(module, dataProvider);
    }
}
