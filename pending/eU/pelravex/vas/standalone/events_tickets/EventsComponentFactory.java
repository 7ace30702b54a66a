/*
 * Dagger component for EventsComponent. ComponentBuilder takes a required ScreenContext, fills in
 * default modules and constructs EventsComponentImpl. The impl's initialize step wraps the
 * fragment context, the Android context and the two category list providers in DoubleCheck, so
 * each is created at most once per component. The presenter, interactor and helper methods then
 * build new objects on every call from those cached values.
 */
package eu.pelravex.vas.standalone.events_tickets;

import ui.adapter3.PositionedItem;

import android.content.Context;

import app.screens.BindingsFactory;
import app.screens.RecyclerScreen;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.actions.ContextProvider2;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actions.FragmentContextProvider;
import eu.pelravex.vas.actions.ScreenContext;
import eu.pelravex.vas.category2.CategoryIconProvider;
import eu.pelravex.vas.suggested3.EventListenerProvider;
import eu.pelravex.vas.suggested3.EventRegistryProvider;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryData;

import java.util.List;

final public class EventsComponentFactory {

    public static ComponentBuilder newBuilder() {
        return new ComponentBuilder();
    }

    private static final class EventsComponentImpl implements EventsComponent {
        private final EventsComponentImpl self = this;

        /**
         * One holder feeds both the event registry used by events() and the listener given to the
         * RecyclerScreen.
         */
        private final eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder requestModule;
        private javax.inject.Provider<FragmentContext> dataProvider;
        private javax.inject.Provider<ValueAccessor<List<Category>>> listProvider;
        private javax.inject.Provider<Context> contextProvider;
        private javax.inject.Provider<ValueGetter<List<Category>>> observableListProvider;

        private EventsComponentImpl(final EventsComponent.EventsModule eventsModule, final eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder requestModule,
                                    final ScreenContext dependencies) {

            this.requestModule = requestModule;

            initialize(eventsModule, requestModule, dependencies);
        }

        private void initialize(final EventsComponent.EventsModule eventsModule,
                                final eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder requestModule,
                                final ScreenContext dependencies) {
            // dataProvider is assigned inside this argument list, so this statement must run
            // before observableListProvider below reads it; both list providers then share one
            // memoized FragmentContext.
            this.listProvider =
                    dagger.internal.DoubleCheck.provider(EventsListProvider.create(eventsModule, this.dataProvider = dagger.internal.DoubleCheck.provider(FragmentContextProvider.create(dependencies))));
            this.contextProvider = dagger.internal.DoubleCheck.provider(ContextProvider2.create(dependencies));
            this.observableListProvider =
                    dagger.internal.DoubleCheck.provider(EventsListSupplierProvider.create(eventsModule, this.dataProvider));
        }

        @Override
        public EventSource<PositionedItem<CategoryData>> events() {
            // Nothing is cached here; each call asks the registry provider again with the same
            // holder.
            return EventRegistryProvider.provideRegistry(this.requestModule);
        }

        private CategoryIconProvider createContextHelper() {
            return new CategoryIconProvider(this.contextProvider.get());
        }

        private BindingsFactory createRepository() {
            return new BindingsFactory(this.dataProvider.get());
        }

        private RecyclerScreen createRemoteSource() {
            return new RecyclerScreen(this.dataProvider.get(),
                                                EventListenerProvider.provideListener(this.requestModule));
        }

        @Override
        public EventTicketsPresenter createInteractor() {
            // Each call creates a new presenter and a new BindingsFactory, both on the cached
            // FragmentContext.
            return new EventTicketsPresenter(this.dataProvider.get(), createRepository());
        }

        @Override
        public EventTicketsScreen createPresenter() {
            // Passes the provider rather than a list, so the screen gets the category getter
            // lazily; DoubleCheck creates it on the first get and reuses it afterwards.
            return new EventTicketsScreen(this.dataProvider.get(), createContextHelper(),
                                                      createRemoteSource(), createInteractor(),
                                                      this.observableListProvider);
        }

        @Override
        public ValueAccessor<List<Category>> eventsList() {
            return this.listProvider.get();
        }
    }

    public static final class ComponentBuilder {
        private EventsComponent.EventsModule eventsModule;
        private eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder requestModule;
        private ScreenContext dependencies;

        private ComponentBuilder() { }

        public ComponentBuilder setDependencies(ScreenContext dependencies) {
            // Rejects null at once with a NullPointerException.
            this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
            return this;
        }

        public EventsComponent build() {
            // The builder has no setters for the modules, so these defaults are always used.
            if (this.eventsModule == null) {
                this.eventsModule = new EventsComponent.EventsModule();
            }
            if (this.requestModule == null) {
                this.requestModule = new eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder();
            }
            // Throws IllegalStateException if setDependencies was never called, since
            // ScreenContext has no default.
            dagger.internal.Preconditions.checkBuilderRequirement(this.dependencies, ScreenContext.class);

            return new EventsComponentImpl(this.eventsModule, this.requestModule,
                                                           this.dependencies);
        }
    }
}
