/*
 * Dagger factory for the category list viewed as a ValueGetter. get reads the FragmentContext from
 * dataProvider and calls the module's provideEventsSupplier, which returns the provideEventsList
 * accessor. Caching comes from the DoubleCheck wrapper in EventsComponentFactory.
 */
package eu.pelravex.vas.standalone.events_tickets;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.category.Category;

import java.util.List;

final public class EventsListSupplierProvider implements dagger.internal.Factory<ValueGetter<List<Category>>> {
    private final EventsComponent.EventsModule module;
    private final javax.inject.Provider<FragmentContext> dataProvider;

    public EventsListSupplierProvider(EventsComponent.EventsModule module, javax.inject.Provider<FragmentContext> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public ValueGetter<List<Category>> get() {
        return provideEventsSupplier(this.module, this.dataProvider.get());
    }

    public static ValueGetter<List<Category>> provideEventsSupplier(EventsComponent.EventsModule instance, FragmentContext context) {
        // Throws NullPointerException if the module returns null, so consumers never receive a
        // null getter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsSupplier(context));
    }

    public static EventsListSupplierProvider create(EventsComponent.EventsModule module, javax.inject.Provider<FragmentContext> dataProvider) {
        return new EventsListSupplierProvider(module, dataProvider);
    }
}
