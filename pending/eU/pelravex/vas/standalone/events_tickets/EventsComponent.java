/*
 * Dependency graph for the events tickets screen, exposing the event source, the screen and
 * presenter objects, and the category list. EventsComponentAccessor builds a component from a
 * ScreenContext, and EventsModule takes the category list from the fragment's CategoryItemsSource
 * service.
 */
package eu.pelravex.vas.standalone.events_tickets;

import ui.adapter3.PositionedItem;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actions.ScreenContext;
import eu.pelravex.vas.category2.CategoryItemsSource;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryData;

import java.util.List;

public interface EventsComponent {

    EventSource<PositionedItem<CategoryData>> events();

    EventTicketsScreen createPresenter();

    EventTicketsPresenter createInteractor();

    ValueAccessor<List<Category>> eventsList();

    /**
     * Interface fields are implicitly public static final, so this is one shared accessor.
     */
    static EventsComponentAccessor accessor = EventsComponentAccessor.INSTANCE;

    final class EventsComponentAccessor {

        final static EventsComponentAccessor INSTANCE = new EventsComponentAccessor();

        private EventsComponentAccessor() { }

        /**
         * Each call builds a new component, so eventsList and createPresenter below never share
         * cached providers between calls.
         */
        public final EventsComponent buildComponent(ScreenContext dependencies) {
            return EventsComponentFactory
                    .newBuilder()
                    .setDependencies(dependencies)
                    .build();
        }

        public final ValueAccessor<List<Category>> eventsList(ScreenContext dependencies) {
            return buildComponent(dependencies).eventsList();
        }

        public final EventTicketsScreen createPresenter(ScreenContext dependencies) {
            return buildComponent(dependencies).createPresenter();
        }
    }

    final class EventsModule {

        public final ValueAccessor<List<Category>> provideEventsList(FragmentContext context) {
            return context.getFragmentService(CategoryItemsSource.class).getCategoryItems();
        }

        public final ValueGetter<List<Category>> provideEventsSupplier(FragmentContext context) {
            // Returns the same accessor as provideEventsList, typed as a ValueGetter.
            return provideEventsList(context);
        }
    }
}
