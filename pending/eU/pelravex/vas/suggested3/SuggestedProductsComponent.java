/*
 * Dagger-style component that injects a SuggestedProductsFragment. The builder requires a screen
 * context and takes an optional event bus holder, creating a fresh holder when none is given;
 * build then creates the component. inject gives the fragment the holder's event source and a new
 * PagerScreen whose RecyclerScreen gets the same holder's propagator, so both sides share one
 * channel.
 */
package eu.pelravex.vas.suggested3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import app.screens.BindingsFactory;
import app.screens.PagerScreen;
import app.screens.RecyclerScreen;

import eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actions.FragmentContextProvider;
import eu.pelravex.vas.actions.ScreenContext;

public final class SuggestedProductsComponent {

    private static final class ComponentImpl implements SuggestedProductsInjector {
        private final EventBusHolder eventBusHolder;
        /**
         * Wrapped in DoubleCheck, so one FragmentContext is created per component and shared by
         * every screen and factory built from it.
         */
        private Provider<FragmentContext> contextProvider;
        private final ComponentImpl self = this;

        private BindingsFactory createBindingsFactory() {
            return new BindingsFactory(this.contextProvider.get());
        }

        private RecyclerScreen createRecyclerScreen() {
            return new RecyclerScreen(this.contextProvider.get(), EventListenerProvider.provideListener(this.eventBusHolder));
        }

        private PagerScreen createPagerScreen() {
            // Each call builds a new PagerScreen, RecyclerScreen and BindingsFactory; only the
            // fragment context is reused.
            return new PagerScreen(this.contextProvider.get(), createRecyclerScreen(), createBindingsFactory());
        }

        private SuggestedProductsFragment injectFragment(SuggestedProductsFragment suggestedProductsFragment) {
            // The registry and the recycler's listener come from the same eventBusHolder field,
            // which links the fragment to the list it receives.
            SuggestedProductsFragmentInjector.setEventRegistry(suggestedProductsFragment, EventRegistryProvider.provideRegistry(this.eventBusHolder));
            SuggestedProductsFragmentInjector.setProductsInteractor(suggestedProductsFragment, createPagerScreen());
            return suggestedProductsFragment;
        }

        private void initialize(EventBusHolder eventBusHolderParam, ScreenContext screenContextParam) {
            this.contextProvider = DoubleCheck.provider(FragmentContextProvider.create(screenContextParam));
        }

        @Override
        public void inject(SuggestedProductsFragment suggestedProductsFragment) {
            injectFragment(suggestedProductsFragment);
        }

        private ComponentImpl(EventBusHolder eventBusHolderParam, ScreenContext screenContextParam) {
            this.eventBusHolder = eventBusHolderParam;
            initialize(eventBusHolderParam, screenContextParam);
        }
    }

    public static final class ComponentBuilder {
        private EventBusHolder eventBusHolder;
        private ScreenContext screenContext;

        private ComponentBuilder() {
        }

        public ComponentBuilder eventBusHolder(EventBusHolder eventBusHolder2) {
            // Null arguments are rejected here with an exception rather than left for build to
            // find.
            this.eventBusHolder = Preconditions.checkNotNull(eventBusHolder2);
            return this;
        }

        public ComponentBuilder screenContext(ScreenContext screenContext2) {
            this.screenContext = Preconditions.checkNotNull(screenContext2);
            return this;
        }

        public SuggestedProductsInjector build() {
            if (this.eventBusHolder == null) {
                this.eventBusHolder = new EventBusHolder();
            }
            // A missing screen context makes build throw, while a missing event bus was replaced
            // above.
            Preconditions.checkBuilderRequirement(this.screenContext, ScreenContext.class);
            return new ComponentImpl(this.eventBusHolder, this.screenContext);
        }
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }
}
