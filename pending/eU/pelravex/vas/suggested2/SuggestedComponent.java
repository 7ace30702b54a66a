/*
 * Builds the dependency graph for SuggestedProductsFragment: the builder collects an event bus
 * holder, a required screen context and an events module, then creates Impl, which injects the
 * fragment. The session, Android context and event list providers are each wrapped in DoubleCheck,
 * so each Impl creates one instance of each. Every other factory method builds a new object on
 * each call, so one injection makes several independent repositories, presenters and formatters.
 */
package eu.pelravex.vas.suggested2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.screens.BindingsFactory;
import app.screens.PagerScreen;
import app.screens.RecyclerScreen;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.actions.ContextProvider2;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actions.FragmentContextProvider;
import eu.pelravex.vas.actions.ScreenContext;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.suggested3.EventListenerProvider;
import eu.pelravex.vas.suggested3.EventRegistryProvider;
import eu.pelravex.vas.suggested3.SuggestedProductsFragmentInjector;
import eu.pelravex.vas.suggested3.SuggestedProductsInjector;
import eu.pelravex.vas.category2.CategoryIconProvider;
import eu.pelravex.vas.standalone.events_tickets.EventTicketsPresenter;
import eu.pelravex.vas.standalone.events_tickets.EventTicketsScreen;
import eu.pelravex.vas.standalone.events_tickets.EventsComponent;
import eu.pelravex.vas.standalone.events_tickets.EventsListSupplierProvider;

import java.util.List;

final class SuggestedComponent {

    public static Builder builder() {
        return new Builder();
    }

    static final class Builder {
        private SuggestedProductsInjector.EventBusHolder stateModule;
        private ScreenContext fragmentModule;
        private EventsComponent.EventsModule eventsModule;

        private Builder() {
        }

        public Builder setFragmentModule(ScreenContext screenContext) {
            // A null argument fails here at once, not later in build().
            this.fragmentModule = Preconditions.checkNotNull(screenContext);
            return this;
        }

        public Builder setStateModule(SuggestedProductsInjector.EventBusHolder stateModule) {
            // Leaving this unset is allowed, because build() then creates a default
            // EventBusHolder.
            this.stateModule = Preconditions.checkNotNull(stateModule);
            return this;
        }

        // The screen context is required; the other modules fall back to defaults.
        public SuggestedProductsFragment.Injector2 build() {
            if (this.stateModule == null) {
                this.stateModule = new SuggestedProductsInjector.EventBusHolder();
            }
            // If setFragmentModule was never called, this throws IllegalStateException naming
            // ScreenContext, so no Impl is built without a context.
            Preconditions.checkBuilderRequirement(this.fragmentModule, ScreenContext.class);
            // The builder has no setter for the events module, so it is always the default
            // instance.
            if (this.eventsModule == null) {
                this.eventsModule = new EventsComponent.EventsModule();
            }
            return new Impl(this.stateModule, this.fragmentModule, this.eventsModule);
        }
    }

    private static final class Impl implements SuggestedProductsFragment.Injector2 {
        private final SuggestedProductsInjector.EventBusHolder stateModule;
        private final Impl self = this;
        private Provider<FragmentContext> sessionProvider;
        private Provider<Context> contextProvider;
        private Provider<ValueGetter<List<Category>>> itemsProvider;

        private Impl(SuggestedProductsInjector.EventBusHolder stateModule, ScreenContext screenContext, EventsComponent.EventsModule eventsModule) {
            this.stateModule = stateModule;
            this.initialize(stateModule, screenContext, eventsModule);
        }

        private CategoryIconProvider createHelper() {
            return new CategoryIconProvider(this.contextProvider.get());
        }

        private void initialize(SuggestedProductsInjector.EventBusHolder stateModule, ScreenContext screenContext, EventsComponent.EventsModule eventsModule) {
            // DoubleCheck memoizes each provider behind a lock, so every get() on one Impl returns
            // the same FragmentContext, Context or list getter.
            this.sessionProvider = DoubleCheck.provider(FragmentContextProvider.create(screenContext));
            this.contextProvider = DoubleCheck.provider(ContextProvider2.create(screenContext));
            // This depends on sessionProvider, so it has to be assigned after that provider above.
            this.itemsProvider = DoubleCheck.provider(EventsListSupplierProvider.create(eventsModule, this.sessionProvider));
        }

        private SuggestedProductsFragment injectFragment(SuggestedProductsFragment fragment) {
            // Fragment fields are set in the order registry, products interactor, component; the
            // loader and the controller each get their own repository and formatter.
            SuggestedProductsFragmentInjector.setEventRegistry(fragment, EventRegistryProvider.provideRegistry(this.stateModule));
            SuggestedProductsFragmentInjector.setProductsInteractor(fragment, this.createLoader());
            SuggestedProductsFragmentMembersInjector.injectComponent(fragment, this.createController());
            return fragment;
        }

        private EventTicketsPresenter createPresenter() {
            return new EventTicketsPresenter(this.sessionProvider.get(), this.createFormatter());
        }

        private EventTicketsScreen createCatalog() {
            // The items provider is passed on as-is rather than resolved, so the screen decides
            // when to read the event list.
            return new EventTicketsScreen(this.sessionProvider.get(), this.createHelper(), this.createRepository(), this.createPresenter(), this.itemsProvider);
        }

        private TicketPartAdapter createController() {
            // One call builds a whole subtree: two RecyclerScreens (one here, one inside the
            // catalog), two presenters and three BindingsFactory objects (one per presenter plus
            // one direct), all sharing the single session instance.
            return new TicketPartAdapter(this.sessionProvider.get(), this.createRepository(), this.createCatalog(), this.createPresenter(), this.createFormatter());
        }

        private BindingsFactory createFormatter() {
            return new BindingsFactory(this.sessionProvider.get());
        }

        private RecyclerScreen createRepository() {
            // Each repository gets its listener from the same stateModule, so separate
            // repositories still observe one event bus holder.
            return new RecyclerScreen(this.sessionProvider.get(), EventListenerProvider.provideListener(this.stateModule));
        }

        private PagerScreen createLoader() {
            return new PagerScreen(this.sessionProvider.get(), this.createRepository(), this.createFormatter());
        }

        @Override
        public void inject(SuggestedProductsFragment fragment) {
            this.injectFragment(fragment);
        }
    }
}
